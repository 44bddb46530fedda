/*
 * Renders one recruiter cell of a lazy grid from the hot job list entry at index, and navigates
 * with the recruiter's id and company name.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import common.filterNavArgument
import common.ui.RecruiterJobItem
import common.utils.UiText
import data.source.remote.dto.recruiter_hot_job.PrivateHotJob
import models.Message

class RecruiterHotJobItemContent(
    private val companyList: List<PrivateHotJob>,
    private val navigateToJobByRecruiter: (Int, String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // A missing Bangla name falls back to the English one, and a missing English name falls
        // back to "-" in both languages.
        val companyTitle = UiText.DynamicString(
            Message(
                bn = companyList[index].companyNameBn ?: companyList[index].companyName ?: "-",
                en = companyList[index].companyName ?: "-"
            )
        ).asString()

        // A null id is sent to navigation as -1.
        RecruiterJobItem(
            privateHotJob = companyList[index],
            onItemClick = {
                navigateToJobByRecruiter(
                    companyList[index].id ?: -1,
                    companyTitle.filterNavArgument("Jobs")
                )
            }
        )
    }
}
