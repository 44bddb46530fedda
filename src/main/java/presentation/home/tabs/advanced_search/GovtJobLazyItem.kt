/*
 * Renders one government job row of the advanced search results from the view model's current
 * state at the given index. The last loaded row asks the view model for the next page. The row is
 * then copied into a GovtJob model with a nested organization, filling missing fields with "-", ""
 * or 0. A remembered click handler passes the job id, a title built from the organization names,
 * and the organization id to the navigation callback.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import common.Height
import common.filterNavArgument
import common.ui.GovtJobItem
import common.utils.UiText

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob
import data.source.remote.dto.govt_job_org.org_jobs.JobUtilitiesGovtOrganization

import models.Message

internal class GovtJobLazyItem(
    private val viewModel: AdvancedSearchViewModel,
    private val navigateToGovtJobDetails: (
        jobSitePrimaryId: Int, jobTitle: String, orgId: Int
    ) -> Unit
)
{
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Reaching the last item requests the next page
        if (index == viewModel.state.value.jobSearchResult.govtJobs.size - 1) {
            // With 20 loaded jobs, only index 19 triggers this request. With an empty list, size -
            // 1 is -1, which no index matches.
            viewModel.getNextItem()
        }
        val jobPrimaryId = viewModel.state.value.jobSearchResult.govtJobs[index].jobPrimaryId
        // The navigation title uses the organization, not the job. Message gets the Bengali
        // organization name (falling back to the English name, then "-") and the English name (or
        // "-"). asString resolves them to a single string.
        val title = UiText.DynamicString(
            Message(
                viewModel.state.value.jobSearchResult.govtJobs[index].orgNameBn
                    ?: viewModel.state.value.jobSearchResult.govtJobs[index].orgName ?: "-",
                viewModel.state.value.jobSearchResult.govtJobs[index].orgName ?: "-"
            )
        ).asString()
        // Missing ids and view counts become 0 and missing text becomes "-", so the row never
        // receives null for these. organizationId and jobTitleBn are passed on unchanged and may
        // stay null.
        val govtJobItem = GovtJob(
            id = viewModel.state.value.jobSearchResult.govtJobs[index].jobPrimaryId ?: 0,
            jobId = viewModel.state.value.jobSearchResult.govtJobs[index].jobId ?: "-",
            jobTitle = viewModel.state.value.jobSearchResult.govtJobs[index].jobTitle ?: "-",
            jobTitleBn = viewModel.state.value.jobSearchResult.govtJobs[index].jobTitleBn,
            applicationSite = viewModel.state.value.jobSearchResult.govtJobs[index].applicationSiteUrl ?: "-",
            vacancy = viewModel.state.value.jobSearchResult.govtJobs[index].vacancy ?: "-",
            publishedDate = viewModel.state.value.jobSearchResult.govtJobs[index].publishedDate ?: "-",
            deadlineDate = viewModel.state.value.jobSearchResult.govtJobs[index].deadlineDate ?: "-",
            viewCount = viewModel.state.value.jobSearchResult.govtJobs[index].viewCount?.toInt() ?: 0,
            organizationId = viewModel.state.value.jobSearchResult.govtJobs[index].organizationId,
            jobUtilitiesGovtorganization = JobUtilitiesGovtOrganization(
                logo = viewModel.state.value.jobSearchResult.govtJobs[index].logo ?: "",
                name = viewModel.state.value.jobSearchResult.govtJobs[index].orgName ?: "",
                nameBn = viewModel.state.value.jobSearchResult.govtJobs[index].orgNameBn ?: "",
                shortName = viewModel.state.value.jobSearchResult.govtJobs[index].shortName ?: "",
                website = viewModel.state.value.jobSearchResult.govtJobs[index].website ?: "",
                details = viewModel.state.value.jobSearchResult.govtJobs[index].orgDetails ?: ""
            )
        )
        // The click handler is remembered until one of its inputs changes
        val navigate = remember(navigateToGovtJobDetails, jobPrimaryId, title, govtJobItem) {
            {
                // A null job id is sent as -1 and a null organization id as 0. The title is passed
                // through filterNavArgument with "Job Details" as its argument.
                navigateToGovtJobDetails(
                    jobPrimaryId ?: -1,
                    title.filterNavArgument("Job Details"),
                    govtJobItem.organizationId ?: 0
                )
            }
        }
        GovtJobItem(govtJobItem, navigate, false)
        Height(10)
    }
}
