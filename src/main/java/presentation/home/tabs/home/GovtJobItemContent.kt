/*
 * Renders one government organization cell of a lazy grid from the item at index, and a click
 * navigates with the item's id and its title in the current language.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import common.filterNavArgument
import common.formatZeroDigit
import common.strings.Strings
import common.strings.getString
import common.ui.GovtJobOrgItem
import common.utils.UiText
import domain.model.home.GovtJobOrg
import models.Message

class GovtJobItemContent(
    private val govtJobOrg: GovtJobOrg,
    private val navigateToGovtJobOrgVacancy: (Int, String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val govtOrgJob = govtJobOrg.govtOrgJobs[index]
        val govtJobId = govtOrgJob.id
        val govtJobTitle = govtOrgJob.name ?: "-"
        // The Bangla title falls back to the English name and then to "-", so both languages
        // always get text.
        val govtJobTitleBn = govtOrgJob.nameBn ?: govtOrgJob.name ?: "-"

        val govtTitleByLanguage = UiText.DynamicString(
            Message(
                bn = govtJobTitleBn,
                en = govtJobTitle,
            )
        ).asString()

        // A null job list counts as zero vacancies.
        val totalVacancy = "${getString(Strings.vacancy)} ${(govtOrgJob.govtJobs?.size ?: 0).formatZeroDigit()}"
        val imageUrl = govtOrgJob.logo ?: ""

        // A null id is sent to navigation as -1.
        GovtJobOrgItem(
            department = govtTitleByLanguage,
            vacancy = totalVacancy,
            logo = imageUrl,
            onApplyClick = {
                navigateToGovtJobOrgVacancy(
                    govtJobId ?: -1,
                    govtTitleByLanguage.filterNavArgument("Jobs")
                )
            }
        )
    }
}
