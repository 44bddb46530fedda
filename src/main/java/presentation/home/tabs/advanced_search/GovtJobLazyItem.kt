package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import common.MyExtensionsKt
import common.ui.GovtJobItemKt
import common.utils.UiText

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob
import data.source.remote.dto.govt_job_org.org_jobs.JobUtilitiesGovtOrganization
import data.source.remote.dto.job_search.GovtJobSearchItem

import models.Message

/**
 * Content for one government job row in the search results. It reads the row from view model state
 * on every call, so the index must lie within govtJobs.
 */
internal class GovtJobLazyItem(
    private val viewModel: AdvancedSearchViewModel,
    private val navigateToGovtJobDetails: (
        jobSitePrimaryId: Int, jobTitle: String, orgId: Int
    ) -> Unit
): Function4<LazyItemScope, Int, Composer, Int, Unit>
{
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip recomposition when the index is unchanged and the composer allows skipping
        var dirty = changed
        if (changed and 0x70 == 0) {
            dirty = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Skipping happens only when the index matched its stored value. Any other flag pattern
        // recomposes the row.
        if (dirty and 0x2d1 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reaching the last item requests the next page
        if (index == viewModel.state.value.jobSearchResult.govtJobs.size - 1) {
            // With 20 jobs, index 19 triggers this. With an empty list, size - 1 is -1, so no
            // index matches.
            viewModel.getNextItem()
        }
        val jobPrimaryId = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).jobPrimaryId
        // The title pairs the Bengali organization name with the English one. A missing Bengali
        // name falls back to the English name, and a missing English name to "-".
        val title = UiText.DynamicString(
            Message(
                (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).orgNameBn
                    ?: (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).orgName ?: "-",
                (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).orgName ?: "-"
            )
        ).asString(composer, 8)
        // Missing text fields become "-", id and viewCount become 0, and organization fields
        // become "". organizationId stays nullable.
        val govtJobItem = GovtJob(
            id = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).jobPrimaryId ?: 0,
            jobId = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).jobId ?: "-",
            jobTitle = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).jobTitle ?: "-",
            jobTitleBn = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).jobTitleBn,
            applicationWebsite = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).applicationSiteUrl ?: "-",
            vacancy = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).vacancy ?: "-",
            publishedDate = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).publishedDate ?: "-",
            applicationDeadline = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).deadlineDate ?: "-",
            viewCount = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).viewCount?.toInt() ?: 0,
            organizationId = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).organizationId,
            organization = JobUtilitiesGovtOrganization(
                logo = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).logo ?: "",
                name = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).orgName ?: "",
                nameBn = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).orgNameBn ?: "",
                shortName = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).shortName ?: "",
                website = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).website ?: "",
                details = (viewModel.state.value.jobSearchResult.govtJobs[index] as GovtJobSearchItem).orgDetails ?: ""
            )
        )
        // The click handler is remembered until one of its inputs changes
        composer.startReplaceGroup(-2051206821)
        // This uses `or` rather than `||` so every changed() call runs on each pass. Each call
        // reads and updates its own slot, so short-circuiting would shift the slots after it.
        val invalid = composer.changed(navigateToGovtJobDetails) or composer.changed(jobPrimaryId) or
            composer.changed(title) or composer.changed(govtJobItem)
        var navigate = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (invalid || navigate === Composer.Empty) {
            // A missing job id is passed as -1 and a missing organization id as 0.
            navigate = {
                navigateToGovtJobDetails(
                    jobPrimaryId ?: -1,
                    MyExtensionsKt.filterNavArgument(title, "Job Details"),
                    govtJobItem.organizationId ?: 0
                )
            }
            composer.updateRememberedValue(navigate)
        }
        composer.endReplaceGroup()
        // The cast holds because this group only ever stores the lambda built above.
        @Suppress("UNCHECKED_CAST")
        GovtJobItemKt.GovtJobItem(govtJobItem, navigate as () -> Unit, false, composer, 0, 4)
        MyExtensionsKt.Height(10, composer, 6)
    }
}
