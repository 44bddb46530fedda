/*
 * Shows the companies the user follows in two swipeable tabs, government and private, and reads
 * every loading flag and item list from followedCompanyViewModel.state.value while composing.
 * FollowedCompanyScreen keeps the selected tab and the pager page in step in both directions. Each
 * page shows a full loader on first load, an empty message when the list is empty, or a padded
 * list with a footer loader. GovtCompanyItem and PrivateCompanyItem each draw one row. Each row
 * asks the view model for the next page when it is the last row of a list of at least 20, and
 * sends clicks either to a navigation callback or to updateItemInCompany.
 */
package presentation.my_wishlist.followed_company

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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.filterNavArgument
import common.strings.Strings
import common.strings.getString
import common.ui.CompanyItem
import common.ui.EmptyMsg
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.theme.C_56C596
import common.ui.theme.C_F7F7F7
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText

import domain.model.TabItem

import models.Message

/**
 * Both navigation callbacks receive the company id (0 when missing) and the display title after
 * filterNavArgument("Jobs").
 */
@Composable
fun FollowedCompanyScreen(
    onBackPressed: () -> Unit, followedCompanyViewModel: FollowedCompanyViewModel,
    navigateToGovtJobOrgVacancy: (Int, String) -> Unit,
    navigateToPrivateJobOrgVacancy: (Int, String) -> Unit

) {
    // Tab order is significant: index 0 must be government and index 1 private, because the
    // pager's when branches and the page count both use these positions.
    val tabItems = listOf(
        TabItem(title = getString(Strings.government_company)),
        TabItem(title = getString(Strings.private_company)),
    )
    // rememberSaveable keeps the chosen tab across recreation. It is the single source the TabRow
    // highlights and the pager is driven toward.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }
    // Page count comes from tabItems, so there are two pages and no page index beyond 1.
    val pagerState = rememberPagerState { tabItems.size }

    // Tab to pager direction: a tap changes selectedTabIndex, and a key change cancels any
    // animation still running before scrolling to the new page.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }
    // Pager to tab direction, written only once scrolling stops. During a swipe, or during the
    // animation started above, currentPage can pass through other values. For example, tapping tab
    // 1 from tab 0 leaves selectedTabIndex at 1 while isScrollInProgress is true, so the two
    // effects don't overwrite each other mid-scroll.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }

    Scaffold(
        topBar = {
            MyTopBar(
                getString(Strings.followed_company),
                onBackPressed = onBackPressed,
                0.dp
            )
        },
        backgroundColor = C_F7F7F7,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                // Column stacks the tab row above the pager so the pager's weight can take the
                // leftover height.
                Column(modifier = Modifier) {
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        backgroundColor = white,
                        tabs = {
                            tabItems.forEachIndexed { index, item ->
                                val isSelected = index == selectedTabIndex
                                // A click only sets the index; the page change happens through the
                                // first LaunchedEffect.
                                Tab(
                                    selected = isSelected,
                                    onClick = {
                                        selectedTabIndex = index
                                    },
                                    selectedContentColor = C_F7F7F7,
                                    text = {
                                        Text(
                                            text = item.title,
                                            color = if (isSelected) C_56C596 else Color.Gray,
                                            style = if (isSelected) Mulish.Bold.s14() else Mulish.Regular.s14(),
                                        )
                                    }
                                )
                            }
                        }
                    )
                    // weight(1f) gives the pager all height under the tab row. Each page fills it
                    // and aligns content to the top start.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) { index ->
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            // Page index maps to the list type the same way tabItems does: 0
                            // government, 1 private.
                            when (index) {
                                0 -> {
                                    // This flag covers only the first load. Later pages use
                                    // loadingGovtMore in the footer, so already loaded rows stay
                                    // visible while more arrive.
                                    if (followedCompanyViewModel.state.value.loadingGovtFollowedCompany) {
                                        MyLoading()
                                    } else {
                                        // The empty message appears only after loading ends with
                                        // zero items.
                                        if (followedCompanyViewModel.state.value.govtFollowedCompanyItems.isEmpty()) {
                                            EmptyMsg(
                                                "Companies Not Followed",
                                                "You haven't followed any company yet",
                                                1
                                            )
                                        } else {
                                            LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {

                                                // Leading spacer so the first card is not flush
                                                // against the tab row.
                                                item {
                                                    Height(10)
                                                }

                                                // Items are keyed by position only. Each row
                                                // receives its index and reads its own data from the
                                                // current state.
                                                items(followedCompanyViewModel.state.value.govtFollowedCompanyItems.size) {
                                                    GovtCompanyItem(
                                                        followedCompanyViewModel,
                                                        navigateToGovtJobOrgVacancy,
                                                        it
                                                    )
                                                }

                                                // The footer item always exists but draws a loader
                                                // and spacer only while the next government page is
                                                // loading.
                                                item {
                                                    if (followedCompanyViewModel.state.value.loadingGovtMore) {
                                                        MyLoading()
                                                        Height(10)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Same layout as the government page, driven by the private flags
                                // and list.
                                1 -> {

                                    if (followedCompanyViewModel.state.value.loadingPrivateFollowedCompany) {
                                        MyLoading()
                                    } else {
                                        if (followedCompanyViewModel.state.value.privateFollowedCompanyItems.isEmpty()) {
                                            EmptyMsg(
                                                "Companies Not Followed",
                                                "You haven't followed any company yet",
                                                1
                                            )
                                        } else {
                                            LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {

                                                item {
                                                    Height(10)
                                                }

                                                items(followedCompanyViewModel.state.value.privateFollowedCompanyItems.size) {
                                                    PrivateCompanyItem(
                                                        followedCompanyViewModel,
                                                        navigateToPrivateJobOrgVacancy,
                                                        it
                                                    )
                                                }

                                                item {
                                                    if (followedCompanyViewModel.state.value.loadingPrivateMore) {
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
        },
    )
}

/**
 * Draws the government row at index i, reading the list from the view model. The caller must pass
 * an index within govtFollowedCompanyItems.
 */
@Composable
private fun GovtCompanyItem(
    model: FollowedCompanyViewModel,
    navigate: (Int, String) -> Unit,
    i: Int
) {
    // request the next page once the last loaded item is shown
    if (model.state.value.govtFollowedCompanyItems.size > 19 && i == model.state.value.govtFollowedCompanyItems.lastIndex) {
        // Runs during composition whenever the last row composes and the list has more than 19
        // items. With 20 items, row 19 triggers it; a list of 19 or fewer never requests more.
        model.getMoreGovtCompany()

    }

    // The organization may be null, so every field below falls back to "-", "", or 0.
    val organization = model.state.value.govtFollowedCompanyItems[i].jobUtilitiesGovtorganization
    // The first Message value prefers nameBn, then name, then "-"; the second is name or "-". The
    // resolved string is used both for display and as the navigation title.
    val title = UiText.DynamicString(
        value = Message(
            organization?.nameBn ?: organization?.name ?: "-",
            organization?.name ?: "-"
        )
    ).asString()

    // The job count goes in the companyWebsite slot and is the size of govtJobs, or 0. Unfollow
    // passes type 1 with followedGovtOrganizationId, the follow record's id, not the organization
    // id used for navigation.
    CompanyItem(companyName = title,
        companyLogo = model.state.value.govtFollowedCompanyItems[i]
            .jobUtilitiesGovtorganization?.logo ?: "",
        companyWebsite = "Available job: ${
            model.state.value.govtFollowedCompanyItems[i].jobUtilitiesGovtorganization?.govtJobs?.size
                ?: 0
        }",
        onItemClick = {
            navigate(
                model.state.value.govtFollowedCompanyItems[i].jobUtilitiesGovtorganization?.id
                    ?: 0,
                title.filterNavArgument("Jobs")
            )
        },
        onRemoveClick = {
            model.updateItemInCompany(
                1,
                model.state.value.govtFollowedCompanyItems[i].followedGovtOrganizationId
                    ?: 0,
                false
            )
        },
    )
    // Gap after every row, including the last one before the footer.
    Height(10)
}

/**
 * Private counterpart of GovtCompanyItem, using recruiterProfile in place of the government
 * organization.
 */
@Composable
private fun PrivateCompanyItem(
    model: FollowedCompanyViewModel,
    navigate: (Int, String) -> Unit,
    i: Int
) {
    // request the next page once the last loaded item is shown
    if (model.state.value.privateFollowedCompanyItems.size > 19 && i == model.state.value.privateFollowedCompanyItems.lastIndex) {
        // Same threshold as the government list: more than 19 loaded items, and this is the last
        // row.
        model.getMorePrivateCompany()
    }

    // recruiterProfile may be null, so each value read from it has a fallback.
    val recruiterProfile = model.state.value.privateFollowedCompanyItems[i].recruiterProfile
    // The first value prefers companyNameBn, then companyName, then "-"; the second is companyName
    // or "-".
    val title = UiText.DynamicString(
        value = Message(
            recruiterProfile?.companyNameBn ?: recruiterProfile?.companyName ?: "-",
            recruiterProfile?.companyName ?: "-"
        )
    ).asString()

    // Unfollow passes type 2 with the recruiterProfile id, the same id used for navigation, unlike
    // the government row, which sends a follow record id. The count is globalPrivateJobs size, or
    // 0.
    CompanyItem(companyName = title,
        companyLogo = model.state.value.privateFollowedCompanyItems[i]
            .recruiterProfile?.logo ?: "",
        companyWebsite = "Available job: ${
            model.state.value.privateFollowedCompanyItems[i].recruiterProfile?.globalPrivateJobs?.size
                ?: 0
        }",
        onItemClick = {
            navigate(
                model.state.value.privateFollowedCompanyItems[i].recruiterProfile?.id
                    ?: 0, title.filterNavArgument("Jobs")
            )
        },
        onRemoveClick = {
            model.updateItemInCompany(
                2, model.state.value.privateFollowedCompanyItems[i]
                    .recruiterProfile?.id ?: 0, false
            )
        },
    )
    // Spacing between private rows, matching the government list.
    Height(10)
}
