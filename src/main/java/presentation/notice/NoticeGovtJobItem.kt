/*
 * Shows one government job entry in a lazy list, read from the view model's notice state, and asks
 * for the next page when the last loaded entry is composed; a tap sends the job and organization
 * ids and a navigation-safe title to the caller.
 */
package presentation.notice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import common.Height
import common.completeLink
import common.filterNavArgument
import common.ui.NoticeItem
import common.utils.UiText

import data.source.remote.dto.notice.GovtJob

import models.Message

@Composable
fun LazyItemScope.GovtNoticeItem(
    index: Int,
    viewModel: NoticeViewModel,
    navigateToGovtJobDetails: (id: Int, canonicalTitle: String, organizationId: Int) -> Unit
) {
        // The size is 0 when the notice data or its list is null, so no index can match and no
        // page is requested.
        val size = viewModel.state.value.govtJobNoticeDto?.govtJobs?.size ?: 0
        // Reaching the last item requests the next page
        if (size - 1 == index) {
            viewModel.getNextGovtJobNotice()
        }
        val job: GovtJob? = viewModel.state.value.govtJobNoticeDto!!.govtJobs?.get(index)
        // The first text prefers the Bengali title, then the English one, then "-"; the second is
        // the English title or "-".
        val heading = Message(job?.jobTitleBn ?: job?.jobTitle ?: "-", job?.jobTitle ?: "-")
        val singleTitle = UiText.DynamicString(heading).asString()
        NoticeItem(
            title = heading,
            shortForm = job?.jobUtilitiesGovtorganization?.shortName ?: "-",
            deadline = job?.deadlineDate ?: "-",
            published = job?.publishedDate ?: "-",
            imageUrl = (job?.jobUtilitiesGovtorganization?.logo ?: "-").completeLink()
        ) {
            // A missing job or organization id is sent as 0.
            navigateToGovtJobDetails(
                job?.id ?: 0,
                singleTitle.filterNavArgument("Job Details"),
                job?.organizationId ?: 0
            )
        }
        Height(10)
}
