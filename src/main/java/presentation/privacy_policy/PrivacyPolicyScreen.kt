/*
 * Builds the privacy policy page as seven sections, each a localized heading with one or more
 * titled paragraphs, and renders it through the shared InformationPage. SectionItem holds one
 * paragraph. Before the call, each section is turned into plain pairs of heading and paragraph
 * pairs. The header and footer lambdas come from PrivacyPolicyItems.
 */
package presentation.privacy_policy

import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.InformationPage

/**
 * One titled paragraph inside a policy section.
 */
internal data class SectionItem(
    val title: String,
    val description: String
)

/**
 * The data list is not remembered, so every string is looked up again and the lists are rebuilt on
 * each recomposition.
 */
@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    /**
     * List order sets section order. The sections hold 3, 2, 2, 2, 2, 2 and 1 paragraphs, 14 in
     * total.
     */
    val data = listOf(
        PrivacyPolicyItem(
            getString(Strings.information_we_collect), listOf(
                SectionItem(getString(Strings.personal_information), getString(Strings.when_you_register_an_account_we_may_collect_personal_information_such_as_your_name_email_address_contact_number_and_resume)),
                SectionItem(getString(Strings.usage_data), getString(Strings.we_may_gather_information_about_your_interactions_with_the_website)),
                SectionItem(getString(Strings.device_information), getString(Strings.we_may_collect_information_about_the_device_you_use_to_access_alljobs_by_teletalk))
            )
        ),
        PrivacyPolicyItem(
            getString(Strings.how_we_use_your_information), listOf(
                SectionItem(getString(Strings.providing_services), getString(Strings.your_personal_information_is_utilized_to_provide_you_with_personalized_job_recommendations)),
                SectionItem(getString(Strings.improving_services), getString(Strings.collected_data_helps_us_analyze_user_behavior))
            )
        ),
        PrivacyPolicyItem(
            getString(Strings.data_security), listOf(
                SectionItem(getString(Strings.protection_measures), getString(Strings.we_implement_industry_standard_security_measures_to_safeguard_your_personal_information_from_unauthorized_access)),
                SectionItem(getString(Strings.secure_transactions), getString(Strings.all_financial_transactions_on_alljobs_by_teletalk_are_conducted_through_secure_and_encrypted_channels))
            )
        ),
        PrivacyPolicyItem(
            getString(Strings.cookies_and_tracking), listOf(
                SectionItem(getString(Strings.cookies), getString(Strings.we_use_cookies_to_enhance_user_experience)),
                SectionItem(getString(Strings.third_party_tracking), getString(Strings.third_party_analytics_services_may_be_used_to_gather_and_analyze_data_regarding_user_behavior_on_the_website))
            )
        ),
        PrivacyPolicyItem(
            getString(Strings.information_sharing), listOf(
                SectionItem(getString(Strings.third_party_services), getString(Strings.we_may_share_your_information_with_trusted_third_party_service_providers_to_facilitate_the_functioning_of_the_website_and_deliver_services)),
                SectionItem(getString(Strings.legal_compliance), getString(Strings.information_may_be_disclosed_in_response_to_legal_requirements_or_when_necessary_to_protect_our_rights))
            )
        ),
        PrivacyPolicyItem(
            getString(Strings.your_choices), listOf(
                SectionItem(getString(Strings.account_settings), getString(Strings.you_have_the_option_to_review_and_update_your_account_information_through_the_settings_on_alljobs_by_teletalk)),
                SectionItem(getString(Strings.communication_preferences), getString(Strings.you_can_manage_your_communication_preferences_by_opting_in_or_out_of_certain_notifications))
            )
        ),
        PrivacyPolicyItem(
            getString(Strings.changes_to_privacy_policy), listOf(
                SectionItem(getString(Strings.updates), getString(Strings.this_privacy_policy_is_subject_to_periodic_updates))
            )
        )
    )
    /**
     * Each section becomes a pair of its name and its paragraphs' title-to-description pairs. For
     * example, the first section becomes the "information we collect" heading paired with three
     * pairs, the first being the personal information title and its text.
     */
    InformationPage(
        title = getString(Strings.privacy_policy),
        onBack = onBack,
        sections = data.map { section -> section.sectionName to section.sectionItems.map { it.title to it.description } },
        header = PrivacyPolicyItems.header,
        footer = PrivacyPolicyItems.footer
    )
}
