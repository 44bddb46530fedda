/*
 * Shows the user's wishlisted jobs in two tabs, government and private, each filled from paged
 * lists in WishlistJobViewModel's state. A TabRow and a HorizontalPager are kept in step by two
 * LaunchedEffects: tapping a tab animates the pager, and once a swipe settles the pager's page is
 * written back as the selected tab. Each page shows a spinner while its first load runs, an empty
 * message when its list is empty, or a lazy list. Composing the last row of a list holding 20 or
 * more items asks the view model for the next page. Tapping a row builds a localized title and
 * passes a job id, that title and a second id to the matching navigation callback.
 */
package presentation.my_wishlist.wishlist_job

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.filterNavArgument
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.GovtJobItem
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.PrivateJobItem
import common.ui.theme.C_56C596
import common.ui.theme.C_F7F7F7
import common.ui.theme.Mulish
import common.ui.theme.White
import common.utils.UiText

import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import data.source.remote.dto.private_job.jobs_by_category_id.RecruiterProfile

import domain.model.TabItem

import models.Message

/**
 * Both navigation callbacks take the job id, a title filtered for use as a navigation argument,
 * and an organization or recruiter id; missing ids are sent as 0.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WishlistJobScreen(
    onBackPressed: () -> Unit,
    wishlistJobViewModel: WishlistJobViewModel,
    navigateToGovtJobDetails: (Int, String, Int?) -> Unit,
    navigateToPrivateJobDetails: (Int, String, Int?) -> Unit
){
    // The order is fixed: index 0 is the government tab and index 1 the private tab, matching the
    // branches of when(page) below.
    val tabItems = listOf(TabItem(title = getString(Strings.govt_job)), TabItem(title = getString(Strings.private_jobs)))
    // Saved with rememberSaveable, so the chosen tab survives configuration changes; it starts on
    // the government tab.
    var selectedTabIndex by rememberSaveable {
        mutableIntStateOf(0)
    }
    // The page count comes from tabItems.size, so pager pages and tabs stay one to one.
    val pagerState = rememberPagerState(pageCount = {
        tabItems.size
    })
    // Restarts whenever selectedTabIndex changes, so a tab tap animates the pager to the matching
    // page.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }

    // The page is copied back only once scrolling stops, because copying mid-animation would
    // change selectedTabIndex and restart the effect above with a page other than the target.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }
    // The Scaffold's innerPadding is applied to the content Box so the tabs start below the top
    // bar.
    Scaffold(topBar = {
        MyTopBar(getString(Strings.wishlist_jobs), onBackPressed, 0.dp)
    }, backgroundColor = C_F7F7F7) {innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding), contentAlignment = Alignment.Center){

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The selection indicator follows selectedTabIndex, which is updated by both tab
                // taps and settled swipes.
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    backgroundColor = White,
                ){
                    // The selected tab's label is green and bold, while the others are gray and
                    // regular.
                    tabItems.forEachIndexed { index, tabItem ->
                        Tab(
                            selected = index == selectedTabIndex,
                            onClick = {
                                selectedTabIndex = index
                            },
                            text = {
                                Text(
                                    text = tabItem.title,
                                    color = if (index == selectedTabIndex) C_56C596 else Color.Gray,
                                    style = if (index == selectedTabIndex) Mulish.Bold.s14() else Mulish.Regular.s14()
                                )
                            },
                            selectedContentColor = C_F7F7F7
                        )
                    }
                }

                // weight(1f) gives the pager all the Column height left below the TabRow.
                HorizontalPager(
                    state = pagerState, modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f)
                ) {page->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ){
                        when(page){
                            0->{
                                // Loading is checked first, so the spinner replaces the whole page
                                // even when earlier items exist.
                                if (wishlistJobViewModel.state.value.loadingGovtWishlist)
                                    MyLoading()
                                else if (wishlistJobViewModel.state.value.govtWishlistItems.isEmpty())
                                    EmptyMsg("No wishlist found", "You have no job in your wishlist", 1)
                                else
                                    LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {
                                        // A leading 15 dp spacer item sits above the first job
                                        // row.
                                        item {
                                            Height(15)
                                        }

                                        // Rows are created by index over the current list size, so
                                        // newly appended pages extend the list in place.
                                        items(wishlistJobViewModel.state.value.govtWishlistItems.size) {
                                            val govtJob = wishlistJobViewModel.state.value.govtWishlistItems[it]

                                            // Request the next page once the last item of a full list is shown
                                            if (wishlistJobViewModel.state.value.govtWishlistItems.size > 19 && (it == (wishlistJobViewModel.state.value.govtWishlistItems.size - 1)))
                                                // size > 19 means at least 20 items. With 20 items,
                                                // composing index 19 triggers the call, while a list
                                                // of 19 or fewer never pages. The call runs during
                                                // composition, so it repeats whenever that last row
                                                // recomposes.
                                                wishlistJobViewModel.getMoreGovtJob()

                                            // The Bengali text falls back to the English
                                            // organization name and then to "-", and the English
                                            // text falls back to "-". For example, with name "X"
                                            // and no nameBn, both languages show "X".
                                            val title = UiText.DynamicString(
                                                Message(
                                                    bn = govtJob.govtJob?.jobUtilitiesGovtorganization?.nameBn ?: govtJob.govtJob?.jobUtilitiesGovtorganization?.name ?: "-",
                                                    en =  govtJob.govtJob?.jobUtilitiesGovtorganization?.name ?: "-")
                                            ).asString()

                                            // Every government entry shown here must carry a
                                            // non-null govtJob, because !! throws for a null one.
                                            GovtJobItem(
                                                jobItem = govtJob.govtJob!!,
                                                onItemClick = {
                                                    navigateToGovtJobDetails(govtJob.govtJobId ?: 0, title.filterNavArgument("Job Details"), govtJob.govtJob?.organizationId ?: 0)
                                                }
                                            )
                                            // A 10 dp gap follows every row, including the last.
                                            Height(10)
                                        }

                                        // The trailing item is always present, but it only draws a
                                        // spinner while loadingGovtMore is true.
                                        item {
                                            if (wishlistJobViewModel.state.value.loadingGovtMore){
                                                MyLoading()
                                                Height(10)
                                            }
                                        }
                                    }
                            }

                            // The private page follows the same loading, empty and paging rules as
                            // the government page, but uses the private state fields.
                            1->{
                                if (wishlistJobViewModel.state.value.loadingPrivateWishlist)
                                    MyLoading()
                                else if (wishlistJobViewModel.state.value.privateWishlistItems.isEmpty())
                                    EmptyMsg("No wishlist found", "You have no job in your wishlist", 1)
                                else
                                    LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {
                                        item {
                                            Height(15)
                                        }

                                        items(wishlistJobViewModel.state.value.privateWishlistItems.size) {
                                            val privateJob = wishlistJobViewModel.state.value.privateWishlistItems[it]

                                            // Request the next page once the last item of a full list is shown
                                            if (wishlistJobViewModel.state.value.privateWishlistItems.size > 19 && (it == (wishlistJobViewModel.state.value.privateWishlistItems.size - 1)))
                                                // Uses the same threshold as the government list:
                                                // with at least 20 items, composing the last index
                                                // requests the next private page.
                                                wishlistJobViewModel.getMorePrivateJob()

                                            // The Bengali company name falls back to the English
                                            // name and then to "-".
                                            val title = UiText.DynamicString(
                                                Message(
                                                    bn = privateJob.globalPrivateJob?.recruiterProfile?.companyNameBn ?: privateJob.globalPrivateJob?.recruiterProfile?.companyName ?: "-",
                                                    en = privateJob.globalPrivateJob?.recruiterProfile?.companyName ?: "-"
                                                )
                                            ).asString()

                                            // The wishlist entry is rebuilt as a PrivateJob so
                                            // PrivateJobItem can render it. The id is the entry's
                                            // privateJobId, and only the company name, Bengali
                                            // name and logo are copied into RecruiterProfile. Any
                                            // null globalPrivateJob makes every copied field null
                                            // instead of throwing.
                                            PrivateJobItem(
                                                privateJob = PrivateJob(
                                                    applicationSiteUrl = privateJob.globalPrivateJob?.applicationSiteUrl,
                                                    deadlineDate = privateJob.globalPrivateJob?.deadlineDate,
                                                    id = privateJob.privateJobId,
                                                    jobId = privateJob.globalPrivateJob?.jobId,
                                                    jobTitle = privateJob.globalPrivateJob?.jobTitle,
                                                    jobTitleBn = privateJob.globalPrivateJob?.jobTitleBn,
                                                    publishedDate = privateJob.globalPrivateJob?.publishedDate,
                                                    recruiterId = privateJob.globalPrivateJob?.recruiterId,
                                                    recruiterProfile = RecruiterProfile(
                                                        companyName = privateJob.globalPrivateJob?.recruiterProfile?.companyName,
                                                        companyNameBn = privateJob.globalPrivateJob?.recruiterProfile?.companyNameBn,
                                                        logo = privateJob.globalPrivateJob?.recruiterProfile?.logo
                                                    )
                                                ),
                                                onItemClick = {
                                                    navigateToPrivateJobDetails(privateJob.privateJobId ?: 0, title.filterNavArgument("Job Details"), privateJob.globalPrivateJob?.recruiterId ?: 0)
                                                },
                                            )

                                            Height(10)
                                        }

                                        item {
                                            // The spinner shows only while loadingPrivateMore is
                                            // true, so the trailing item stays empty otherwise.
                                            if (wishlistJobViewModel.state.value.loadingPrivateMore){
                                                MyLoading()
                                                Height(10)
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
}
