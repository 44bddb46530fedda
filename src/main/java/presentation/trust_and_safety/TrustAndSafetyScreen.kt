/*
 * Builds the trust-and-safety page from eight fixed sections, each a heading and two paragraphs
 * looked up by string key, and passes them to the shared InformationPage with the back action.
 * Each section becomes a pair of its heading and a list of (null, paragraph) entries.
 * TrustAndSafetyBody is the page header and the contact note is its footer.
 */
package presentation.trust_and_safety

import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.InformationPage

/**
 * onBack goes straight to InformationPage, and this screen keeps no state of its own.
 */
@Composable
fun TrustAndSafetyScreen(onBack: () -> Unit) {
    // Rebuilt on every recomposition because getString runs here without remember. The list order
    // is the order handed to InformationPage. To add a section, append a TrustAndSafetyItem with
    // its heading key and paragraph keys.
    val data = listOf(
        TrustAndSafetyItem(
            getString(Strings.user_verification), listOf(
                getString(Strings.alljobs_by_teletalk_encourages_users_to_provide_accurate_and_verifiable_information_when_creating_accounts_and_profiles),
                getString(Strings.we_employ_various_measures_to_verify_user_identities)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.content_integrity), listOf(
                getString(Strings.employers_are_responsible_for_the_accuracy_and_legality_of_job_postings_ensuring_that_they_provide_clear_and_truthful_information_about_the_offered_positions),
                getString(Strings.job_seekers_are_responsible_for_the_accuracy_of_the_information_presented_in_their_resumes_and_job_applications)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.anti_fraud_measures), listOf(
                getString(Strings.alljobs_by_teletalk_employs_anti_fraud_measures_to_detect_and_prevent_fraudulent_activities_on_the_platform),
                getString(Strings.users_are_encouraged_to_report_any_suspicious_activities_or_communications_promptly)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.privacy_and_data_security), listOf(
                getString(Strings.we_are_committed_to_protecting_the_privacy_and_security_of_user_data),
                getString(Strings.alljobs_by_teletalk_employs_industry_standard_security_measures_to_safeguard_user_data_from_unauthorized_access_or_disclosure)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.reporting_and_enforcement), listOf(
                getString(Strings.users_are_encouraged_to_report_any_violations_of_our_trust_and_safety_policy_or_suspicious_activities_on_the_platform),
                getString(Strings.alljobs_by_teletalk_reserves_the_right_to_investigate_reported_incidents_and_take_appropriate_action)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.communication_guidelines), listOf(
                getString(Strings.users_are_expected_to_communicate_professionally_and_respectfully_on_the_platform),
                getString(Strings.any_form_of_harassment)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.user_education), listOf(
                getString(Strings.alljobs_by_teletalk_provides_resources_and_guidelines_to_educate_users),
                getString(Strings.users_are_encouraged_to_review_and_adhere_to_these_guidelines_to_ensure_a_positive_and_secure_experience)
            )
        ),
        TrustAndSafetyItem(
            getString(Strings.compliance_with_laws), listOf(
                getString(Strings.users_are_required_to_comply_with_all_applicable_laws_and_regulations_while_using_alljobs_by_teletalk),
                getString(Strings.any_activities_that_violate_the_law_or_infringe_upon_the_rights_of_others_are_strictly_prohibited)
            )
        )
    )
    // Maps each section to sectionName paired with its paragraphs, each wrapped as null to text.
    // For example, the first section becomes the user_verification heading with two entries, and
    // each entry has null first and one paragraph second.
    InformationPage(
        title = getString(Strings.trust_safety),
        onBack = onBack,
        sections = data.map { section -> section.sectionName to section.sectionItems.map { null to it } },
        header = { TrustAndSafetyBody() },
        footer = { TrustAndSafetyContactNote() }
    )
}
