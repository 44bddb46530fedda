/*
 * Renders one private job row of the advanced search results from the view model's current state
 * at the given index. The last loaded row asks the view model for the next page. The row is then
 * copied into the PrivateJob model that PrivateJobItem takes, with company fields defaulting to
 * "". A remembered click handler sends the job id, a title built from the company names, and the
 * recruiter id to the navigation callback.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import common.Height
import common.filterNavArgument
import common.ui.PrivateJobItem
import common.utils.UiText

import data.source.remote.dto.private_job.jobs_by_category_id.RecruiterProfile

import models.Message

internal class PrivateJobLazyItem(
    private val viewModel: AdvancedSearchViewModel,
    private val navigateToPrivateJobDetails: (jobSitePrimaryId: Int, jobTitle: String, orgId: Int) -> Unit
)
{
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Reaching the last item requests the next page
        if (index == viewModel.state.value.jobSearchResult.privateJobs.size - 1) {
            // With 20 loaded jobs, only index 19 triggers this request. With an empty list, size -
            // 1 is -1, which no index matches.
            viewModel.getNextItem()
        }

        // This copies the search result into the model PrivateJobItem takes. createdAt is always
        // null here.
        val othersPrivateJobItem = data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob(
            applicationSiteUrl = viewModel.state.value.jobSearchResult.privateJobs[index].applicationSiteUrl,
            categoryId = viewModel.state.value.jobSearchResult.privateJobs[index].categoryId,
            createdAt = null,
            deadlineDate = viewModel.state.value.jobSearchResult.privateJobs[index].deadlineDate,
            id = viewModel.state.value.jobSearchResult.privateJobs[index].jobPrimaryId,
            jobId = viewModel.state.value.jobSearchResult.privateJobs[index].jobId,
            jobLocation = viewModel.state.value.jobSearchResult.privateJobs[index].jobLocation,
            jobTitle = viewModel.state.value.jobSearchResult.privateJobs[index].jobTitle,
            jobTitleBn = viewModel.state.value.jobSearchResult.privateJobs[index].jobTitleBn,
            publishedDate = viewModel.state.value.jobSearchResult.privateJobs[index].publishedDate,
            recruiterId = viewModel.state.value.jobSearchResult.privateJobs[index].recruiterId,
            recruiterProfile = RecruiterProfile(
                companyName = viewModel.state.value.jobSearchResult.privateJobs[index].companyName ?: "",
                companyNameBn = viewModel.state.value.jobSearchResult.privateJobs[index].companyNameBn ?: "",
                logo = viewModel.state.value.jobSearchResult.privateJobs[index].logo ?: "",
                website = viewModel.state.value.jobSearchResult.privateJobs[index].website ?: ""
            ),
            salary = viewModel.state.value.jobSearchResult.privateJobs[index].salary,
        )

        // The id may still be null here; it is replaced by -1 only when the handler runs.
        val id = othersPrivateJobItem.id
        // The recruiter profile was just built with "" for missing names, so these "-" fallbacks
        // never apply. A missing Bengali company name therefore yields "" rather than the English
        // name. filterNavArgument is applied here and again inside the handler.
        val title = UiText.DynamicString(
                Message(
                    othersPrivateJobItem.recruiterProfile?.companyNameBn
                        ?: othersPrivateJobItem.recruiterProfile?.companyName ?: "-",
                    othersPrivateJobItem.recruiterProfile?.companyName ?: "-"
                )
            ).asString().filterNavArgument("Job Details")
        // The click handler is remembered until one of its inputs changes
        val navigate = remember(navigateToPrivateJobDetails, id, title, othersPrivateJobItem) {
            {
                // A null job id is sent as -1 and a null recruiter id as 0, so the callback always
                // receives non-null ints.
                navigateToPrivateJobDetails(
                    id ?: -1,
                    title.filterNavArgument("Job Details"),
                    othersPrivateJobItem.recruiterId ?: 0
                )
            }
        }
        PrivateJobItem(othersPrivateJobItem, navigate)
        Height(10)
    }


}
