package presentation.home.tabs.advanced_search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import common.MyExtensionsKt
import common.ui.PrivateJobItemKt
import common.utils.UiText

import data.source.remote.dto.job_search.PrivateJob
import data.source.remote.dto.private_job.jobs_by_category_id.RecruiterProfile

import models.Message

/**
 * Content for one private job row in the search results. It reads the row from view model state on
 * every call, so the index must lie within privateJobs.
 */
internal class PrivateJobLazyItem(
    private val viewModel: AdvancedSearchViewModel,
    private val navigateToPrivateJobDetails: (jobSitePrimaryId: Int, jobTitle: String, orgId: Int) -> Unit
): Function4<LazyItemScope, Int, Composer, Int, Unit>
{
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip recomposition when the index is unchanged and the composer allows skipping
        var dirty = changed
        if (changed and 0x70 == 0) {
            dirty = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        if (dirty and 0x2d1 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reaching the last item requests the next page
        if (index == viewModel.state.value.jobSearchResult.privateJobs.size - 1) {
            // With 20 jobs, index 19 triggers this. With an empty list, size - 1 is -1, so no
            // index matches.
            viewModel.getNextItem()
        }

        // This copies the search result into the model PrivateJobItem takes. createdAt and summary
        // are always null here.
        val othersPrivateJobItem = data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob(
            applicationSiteUrl = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).applicationSiteUrl,
            categoryId = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).categoryId,
            createdAt = null,
            deadlineDate = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).deadlineDate,
            id = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).jobPrimaryId,
            jobId = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).jobId,
            jobLocation = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).jobLocation,
            jobTitle = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).jobTitle,
            jobTitleBn = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).jobTitleBn,
            publishedDate = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).publishedDate,
            recruiterId = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).recruiterId,
            recruiterProfile = RecruiterProfile(
                companyName = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).companyName ?: "",
                companyNameBn = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).companyNameBn ?: "",
                logo = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).logo ?: "",
                summary = null,
                website = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).website ?: ""
            ),
            salary = (viewModel.state.value.jobSearchResult.privateJobs[index] as PrivateJob).salary,
        )

        val id = othersPrivateJobItem.id
        // A missing Bengali company name falls back to the English one, and a missing English one
        // to "-".
        val title = MyExtensionsKt.filterNavArgument(
            UiText.DynamicString(
                Message(
                    othersPrivateJobItem.recruiterProfile?.companyNameBn
                        ?: othersPrivateJobItem.recruiterProfile?.companyName ?: "-",
                    othersPrivateJobItem.recruiterProfile?.companyName ?: "-"
                )
            ).asString(composer, 8),
            "Job Details"
        )
        // The click handler is remembered until one of its inputs changes
        composer.startReplaceGroup(-2051101004)
        // This uses `or` rather than `||` so every changed() call runs and keeps its slot in step.
        val invalid = composer.changed(navigateToPrivateJobDetails) or composer.changed(id) or
            composer.changed(title) or composer.changed(othersPrivateJobItem)
        var navigate = composer.rememberedValue()
        if (invalid || navigate === Composer.Empty) {
            // A missing id is passed as -1. recruiterId stands in as the organization id and
            // becomes 0 when missing.
            navigate = {
                navigateToPrivateJobDetails(
                    id ?: -1,
                    MyExtensionsKt.filterNavArgument(title, "Job Details"),
                    othersPrivateJobItem.recruiterId ?: 0
                )
            }
            composer.updateRememberedValue(navigate)
        }
        composer.endReplaceGroup()
        // The cast holds because this group only ever stores the lambda built above.
        @Suppress("UNCHECKED_CAST")
        PrivateJobItemKt.PrivateJobItem(othersPrivateJobItem, navigate as () -> Unit, composer, 0)
        MyExtensionsKt.Height(10, composer, 6)
    }


}
