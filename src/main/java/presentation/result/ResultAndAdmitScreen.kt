/*
 * Splits one view model's state across two tabs: NoticeTabsScreen gets a lambda that maps tab
 * index 0 to ShowResult and every other index to ShowAdmitCard. Both tabs feed GovtJobFiles with
 * their own loading flag, error, job list and next-page method, plus a card lambda that builds a
 * NoticeItem from one job. GovtJobFiles picks what to draw and calls the next-page method when the
 * last card is composed.
 */
package presentation.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.MyLoading
import common.ui.NoticeItem
import common.ui.dialog.MyDialog
import common.utils.UiText

import domain.model.TabItem

import models.Message

import presentation.notice.NoticeTabsScreen

/**
 * Two paged lists, govt job results and admit cards, in tabs like the notice screen; each card
 * downloads its uploaded file.
 */
@Composable
fun ResultAndAdmitScreen(
    resultAndAdmitViewModel: ResultAndAdmitViewModel,
    onBackClicked: () -> Unit
) {
    val tabItems = listOf(TabItem(title = getString(Strings.result)), TabItem(title = "Admit Card"))
    NoticeTabsScreen(getString(Strings.result_admit_card), tabItems, onBackClicked) { index ->
        when (index) {
            0 -> ShowResult(resultAndAdmitViewModel)
            else -> ShowAdmitCard(resultAndAdmitViewModel)
        }
    }
}


@Composable
fun ShowResult(viewModel: ResultAndAdmitViewModel) {
    val state = viewModel.state.value
    // A missing result DTO or job list becomes an empty list, so the empty message shows instead.
    GovtJobFiles(
        state.isLoadingResult, state.responseErrorResult, state.govtJobResultDto?.govtJobs ?: emptyList(),
        "No result found", getString(Strings.no_result_available_at_this_moment), viewModel::getNextResult
    ) { job ->
        NoticeItem(
            title = Message(job.jobTitleBn ?: job.jobTitle ?: "-", job.jobTitle ?: "-"),
            shortForm = job.jobUtilitiesGovtorganization?.shortName ?: "-",
            deadline = job.deadlineDate ?: "-",
            published = job.publishedDate ?: "-",
            imageUrl = (job.jobUtilitiesGovtorganization?.logo ?: "-").completeLink(),
            downloadUrl = job.resultUpload ?: ""
        ) {}
    }
}


@Composable
fun ShowAdmitCard(viewModel: ResultAndAdmitViewModel) {
    val state = viewModel.state.value
    // Builds the same card as the results tab except downloadUrl, which takes admitCardUpload. The
    // title falls back from jobTitleBn to jobTitle to "-", and a missing logo still goes through
    // completeLink as "-".
    GovtJobFiles(
        state.isLoadingAdmitCard, state.responseErrorAdmit, state.govtJobAdmitCardDto?.govtJobs ?: emptyList(),
        getString(Strings.no_admit_card_found), getString(Strings.no_admit_card_available_at_this_moment), viewModel::getNextAdmitCard
    ) { job ->
        NoticeItem(
            title = Message(job.jobTitleBn ?: job.jobTitle ?: "-", job.jobTitle ?: "-"),
            shortForm = job.jobUtilitiesGovtorganization?.shortName ?: "-",
            deadline = job.deadlineDate ?: "-",
            published = job.publishedDate ?: "-",
            imageUrl = (job.jobUtilitiesGovtorganization?.logo ?: "-").completeLink(),
            downloadUrl = job.admitCardUpload ?: ""
        ) {}
    }
}


/**
 * One tab's body: the loader, the request's error, the empty message, or the cards.
 */
@Composable
private fun <T> GovtJobFiles(
    loading: Boolean,
    error: UiText?,
    jobs: List<T>,
    emptyTitle: String,
    emptyMessage: String,
    getNextPage: () -> Unit,
    card: @Composable (T) -> Unit
) {
    // Branches are checked in order: loading hides an error, and an error hides the list even when
    // jobs already holds items. For example, loading=false with an error set and 20 jobs shows
    // only the dialog.
    when {
        loading -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                MyLoading()
            }
        }

        error != null -> MyDialog(message = error)

        jobs.isEmpty() -> EmptyMsg(title = emptyTitle, message = emptyMessage, 1)

        else -> {
            LazyColumn(modifier = Modifier.padding(15.dp)) {
                items(jobs.size) { index ->
                    // Reaching the last item requests the next page
                    if (index == jobs.size - 1) {
                        // This runs from composition, so it fires again each time the last item
                        // recomposes. With 20 jobs it fires at index 19, and once a page grows the
                        // list to 40, it fires at index 39.
                        getNextPage()
                    }
                    // Every card, the last one included, is followed by a 10 gap.
                    card(jobs[index])
                    Height(10)
                }
            }
        }
    }
}
