/*
 * Builds the terms page from ten sections, each a heading string with one to three paragraph
 * strings, and passes them to InformationPage. TermsConditionBody is the header and
 * TermsConditionContactNote the footer. Every string goes through getString while composing, so
 * the whole list is rebuilt on each recomposition.
 */
package presentation.terms_condition

import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.InformationPage

/**
 * onBack is handed straight to InformationPage, and this screen adds no back handling of its own.
 */
@Composable
fun TermsConditionScreen(onBack: () -> Unit) {
    // List order is the order passed to InformationPage as sections. There are 20 paragraphs in
    // all: user accounts has three, governing law has one, and every other section has two.
    val data = listOf(
        TermsConditionItem(
            getString(Strings.acceptance_of_terms), listOf(
                getString(Strings.by_using_alljobs_by_teletalk),
                getString(Strings.these_terms_and_conditions_may_be_updated_periodically)
            )
        ),
        TermsConditionItem(
            getString(Strings.user_accounts), listOf(
                getString(Strings.to_access_certain_features_of_alljobs_by_teletalk),
                getString(Strings.users_are_responsible_for_maintaining_the_confidentiality_of_their_account_credentials_and_agree_to_notify_us_immediately_of_any_unauthorized_use),
                getString(Strings.resume_terms)
            )
        ),
        TermsConditionItem(
            getString(Strings.user_responsibilities), listOf(
                getString(Strings.users_agree_to_provide_accurate),
                getString(Strings.users_are_responsible_for_the_content_they_submit)
            )
        ),
        TermsConditionItem(
            getString(Strings.prohibited_activities), listOf(
                getString(Strings.users_are_prohibited_from_engaging_in_any_activities_that_may_violate_applicable_laws),
                getString(Strings.prohibited_activities_include_but_are_not_limited_to_the_submission_of_false_information)
            )
        ),
        TermsConditionItem(
            getString(Strings.job_postings_and_application), listOf(
                getString(Strings.employers_are_responsible_for_the_accuracy_and_legality_of_job_postings),
                getString(Strings.job_seekers_are_responsible_for_the_accuracy_of_the_information_provided_in_their_resumes_and_job_applications)
            )
        ),
        TermsConditionItem(
            getString(Strings.intellectual_property), listOf(
                getString(Strings.all_content_and_materials_on_alljobs_by_teletalk),
                getString(Strings.users_may_not_use)
            )
        ),
        TermsConditionItem(
            getString(Strings.disclaimer_of_warranties), listOf(
                getString(Strings.alljobs_by_teletalk_provides_services),
                getString(Strings.we_do_not_guarantee_the_accuracy)
            )
        ),
        TermsConditionItem(
            getString(Strings.limitation_of_liability), listOf(
                getString(Strings.alljobs_by_teletalk_shall_not_be_liable_for_any_direct),
                getString(Strings.we_are_not_responsible_for_the_actions_of_users_or_third_parties_on_the_platform)
            )
        ),
        TermsConditionItem(
            getString(Strings.termination_of_services), listOf(
                getString(Strings.alljobs_by_teletalk_reserves_the_right_to_suspend_or_terminate_user_accounts_and_services_at_our_discretion),
                getString(Strings.users_may_terminate_their_accounts_by_following_the_provided_procedures)
            )
        ),
        TermsConditionItem(
            getString(Strings.governing_law), listOf(
                getString(Strings.these_terms_and_conditions_are_governed_by_the_laws_of)
            )
        )
    )
    // Each TermsConditionItem becomes a pair of its sectionName and a list of (null, paragraph)
    // pairs, so no paragraph carries a first value. For example, the governing law section becomes
    // (heading, [(null, text)]). The header and footer lambdas run in LazyItemScope, which
    // TermsConditionBody and TermsConditionContactNote need as their receiver.
    InformationPage(
        title = getString(Strings.terms_condition),
        onBack = onBack,
        sections = data.map { section -> section.sectionName to section.sectionItems.map { null to it } },
        header = { TermsConditionBody() },
        footer = { TermsConditionContactNote() }
    )
}
