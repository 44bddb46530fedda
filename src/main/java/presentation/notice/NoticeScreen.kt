/*
 * Shows a two-tab notice screen whose pages list general notices and exam (govt job) notices from
 * NoticeViewModel. NoticeScreen builds the tab titles and gives NoticeTabsScreen a page lambda
 * that routes each pager index through NoticePage. NoticeTabsScreen keeps one saved selected index
 * that the tab row and the pager both follow, so a tab click scrolls the pager and a finished
 * swipe moves the tab. Each list reads viewModel.state on recomposition and shows, in priority
 * order, a loading spinner, an error dialog, an empty message or a lazy list.
 */
package presentation.notice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.C_56C596
import common.ui.theme.C_F7F7F7
import common.ui.theme.Mulish
import common.ui.theme.white

import domain.model.TabItem

import shared.getContext

@Composable
fun NoticeScreen(
    viewModel: NoticeViewModel,
    onBackPressed: () -> Unit,
    navigateToGovtJobDetails: (Int, String, Int) -> Unit,
    navigateToGeneralNoticeDetails: (Int, String) -> Unit
) {
    // List order fixes page indices, general at 0 and exam at 1, which NoticePage's when depends
    // on; reordering or adding tabs means changing that when too.
    val tabItems = listOf(TabItem(title = getString(Strings.general)), TabItem(title = "Exam"))
    NoticeTabsScreen("Notice", tabItems, onBackPressed) { index ->
        NoticePage(index, viewModel, navigateToGeneralNoticeDetails, navigateToGovtJobDetails)
    }
}


/**
 * The notice screen's frame: the top bar, a tab per item and a pager kept on the selected tab,
 * each page drawn by [page].
 */
@Composable
fun NoticeTabsScreen(
    title: String,
    tabItems: List<TabItem>,
    onBackPressed: () -> Unit,
    page: @Composable (Int) -> Unit
) {
    // rememberSaveable keeps the chosen tab across recreation, while the pager state starts at
    // page 0, so the first effect below brings the pager back to the saved tab.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    // pageCount is a lambda, so the pager reads tabItems.size when it needs it; two items give
    // pages 0 and 1.
    val pagerState = rememberPagerState(pageCount = { tabItems.size })

    // Restarts whenever the index changes, including first composition; clicking tab 1 sets the
    // value to 1 and this animates the pager to page 1.
    LaunchedEffect(selectedTabIndex.value) {
        pagerState.animateScrollToPage(selectedTabIndex.value)
    }

    // Writing back only once scrolling stops keeps intermediate pages passed during an animation
    // from resetting the tab and restarting the effect above; after a swipe from page 0 to 1
    // settles, the index becomes 1 and the first effect targets the page already shown.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex.value = pagerState.currentPage
        }
    }

    Scaffold(
        topBar = {
            MyTopBar(
                title = title,
                onBackPressed = onBackPressed,
                0.dp
            )
        },
        backgroundColor = C_F7F7F7
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center

        ) {
            Column {

                TabRow(selectedTabIndex = selectedTabIndex.value, backgroundColor = white) {
                    NoticeTabs(tabItems, selectedTabIndex)
                }

                // weight(1f) gives the pager whatever height the Column has left below the tab
                // row.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) { index ->
                    page(index)
                }
            }

        }
    }
}


@Composable
fun ShowGeneralNotice(viewModel: NoticeViewModel, navigateToGeneralNoticeDetails: (Int, String) -> Unit) {
    // Fetched once per composition and handed to every general notice row.
    val context = getContext()

    Column {

        // Branch order sets priority: loading hides any error, and an error replaces the list even
        // if notice data is also present.
        when {
            viewModel.state.value.isLoadingGeneralNotice -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    MyLoading()
                }
            }

            viewModel.state.value.responseErrorGeneralNotice != null -> {
                // The not-null assertion rests on the branch condition that just checked this same
                // field.
                MyDialog(message = viewModel.state.value.responseErrorGeneralNotice!!)
            }

            else -> {
                // A null DTO or a null notices list both count as empty, so the empty message
                // shows.
                val notices = viewModel.state.value.generalNoticeDto?.notices ?: emptyList()

                if (notices.isEmpty()) {
                    EmptyMsg(title = getString(Strings.no_notice), message = getString(Strings.no_notice_available_at_this_moment), 1)
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .padding(15.dp)
                    ) {
                        // The count is read again with the same null fallback; each row gets only
                        // its index and looks up its notice through the view model.
                        items(viewModel.state.value.generalNoticeDto?.notices?.size ?: 0) { index ->
                            GeneralNoticeItem(index, viewModel, navigateToGeneralNoticeDetails, context)
                        }
                    }
                }

            }

        }
    }
}


@Composable
fun ShowGovtNotice(viewModel: NoticeViewModel, navigateToGovtJobDetails: (Int, String, Int) -> Unit) {
       Column {

        // Same priority as the general list: loading, then error dialog, then empty message or
        // rows.
        when {
            viewModel.state.value.isLoadingGovtJobNotice -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    MyLoading()
                }
            }
            viewModel.state.value.responseErrorGovtJobNotice != null -> {
                MyDialog(message = viewModel.state.value.responseErrorGovtJobNotice!!)
            }

            else -> {
                // A null DTO or null govtJobs list is treated as empty.
                val govtJobs = viewModel.state.value.govtJobNoticeDto?.govtJobs ?: emptyList()

                if (govtJobs.isEmpty()) {
                    EmptyMsg(title = getString(Strings.no_notice), message = getString(Strings.no_notice_available_at_this_moment), 1)
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .padding(15.dp)
                    ) {
                        // Rows get only their index and fetch their job data from the view model
                        // themselves.
                        items(viewModel.state.value.govtJobNoticeDto?.govtJobs?.size ?: 0) { index ->
                            GovtNoticeItem(index, viewModel, navigateToGovtJobDetails)
                        }
                    }
                }
            }
        }

    }
}


/**
 * One tab per item; a click selects it and the pager follows through selectedTabIndex.
 */
@Composable
fun NoticeTabs(tabItems: List<TabItem>, selectedTabIndex: MutableIntState) {
    // Text colour and weight switch on the same comparison as selected, so the chosen tab is
    // C_56C596 bold and the rest gray regular.
    tabItems.forEachIndexed { index, tabItem ->
        Tab(
            selected = index == selectedTabIndex.value,
            onClick = {
                selectedTabIndex.value = index
            },
            text = {
                Text(
                    text = tabItem.title,
                    color = if (index == selectedTabIndex.value) C_56C596 else Color.Gray,
                    style = if (index == selectedTabIndex.value) Mulish.Bold.s14() else Mulish.Regular.s14()
                )
            },
            selectedContentColor = C_F7F7F7
        )
    }
}


/**
 * Page 0 is the general notice list and page 1 the exam (govt job) notice list, matching tabItems.
 */
@Composable
fun NoticePage(
    index: Int,
    viewModel: NoticeViewModel,
    navigateToGeneralNoticeDetails: (Int, String) -> Unit,
    navigateToGovtJobDetails: (Int, String, Int) -> Unit
) {
    // Any index other than 0, not just 1, falls through to the govt job list.
    when (index) {
        0 -> ShowGeneralNotice(viewModel, navigateToGeneralNoticeDetails)
        else -> ShowGovtNotice(viewModel, navigateToGovtJobDetails)
    }
}
