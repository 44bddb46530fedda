/*
 * Builds the home tab of a job search screen in Compose. It defines a header with a login button
 * or an account menu plus a keyword and organisation type search, and section composables for job
 * type cards, job counts, government jobs, private job categories, an ad, tenders, videos and
 * recruiter hot jobs. HomeTab shows an urgent notice when AppStateManager asks for one and passes
 * every navigation callback to HomeTabContent inside a single lazy item. Each search shortcut
 * follows the same order. It replaces the shared AdvancedSearchFilterState in AppStateManager with
 * a fresh one, sets one filter, and then calls activeAdvancedSearchTapAndSearch, which opens the
 * advanced search tab and submits. The sections take a loading flag and their data, and show a
 * shimmer, an empty message or the content.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.BusinessCenter
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Domain
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FileCopy
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.LibraryAdd
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import common.Height
import common.Width
import common.completeLink
import common.loadImage
import common.manager.AppStateManager
import common.maxLimit
import common.strings.Strings
import common.strings.getString
import common.ui.CustomIndicator
import common.ui.EmptyMsg
import common.ui.JobCountingItem
import common.ui.JobTypeItem
import common.ui.LoaderShimmerEffect
import common.ui.MyTextFieldWithLeading
import common.ui.SectionTitle
import common.ui.TenderItem
import common.ui.dialog.MyDialog
import common.ui.theme.C_1A6344
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.c_FFFFFF
import common.ui.theme.textShadow
import common.ui.theme.white
import common.ui.urgent_notice.UrgentNotice
import common.utils.UiText
import data.source.remote.dto.recruiter_hot_job.PrivateHotJob
import data.source.remote.dto.tender.Tender
import data.source.remote.dto.youtube.form_admin_panel.BlogVideoPost
import domain.model.home.GovtJobOrg
import domain.model.home.TotalList
import domain.model.private_job.PrivateJobCategory
import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.home_tab_top_bg
import dorronix.composeapp.generated.resources.icon_govt_job
import dorronix.composeapp.generated.resources.image_teletalk_ads
import dorronix.composeapp.generated.resources.job_type_bg
import dorronix.composeapp.generated.resources.person_with_laptop
import dorronix.composeapp.generated.resources.private_job_icon
import dorronix.composeapp.generated.resources.youtube
import models.enums.CompleteLinkType
import models.enums.DeviceType
import models.enums.ShimmerEffectType
import org.jetbrains.compose.resources.painterResource
import presentation.home.tabs.advanced_search.AdvancedSearchEvent
import presentation.home.tabs.advanced_search.AdvancedSearchFilterState
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import presentation.home.tabs.advanced_search.Option
import shared.LaunchYouTubeVideo

/**
 * Holds no navigation logic of its own; every route is passed in and forwarded to HomeTabContent.
 */
@Composable
fun HomeTab(
    viewModel: HomeTabViewModel,
    advancedSearchViewModel: AdvancedSearchViewModel,
    navigateToDashboard: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToMyResume: () -> Unit,
    navigateToPersonalCv: () -> Unit,
    navigateToAppliedJob: () -> Unit,
    navigateToAppliedGovtJob: () -> Unit,
    navigateToWishlistJob: () -> Unit,
    navigateToFollowedCompany: () -> Unit,
    navigateToTransactionAndBilling: () -> Unit,
    navigateToAuth: () -> Unit,
    navigateToJobByRecruiter: (orgId: Int, orgTitle: String) -> Unit,
    navigateToGovtJob: () -> Unit,
    navigateToGovtJobOrgVacancy: (orgId: Int, orgTitle: String) -> Unit,
    navigateToPrivateJob: () -> Unit,
    navigateToPrivateJobsByCategory: (categoryId: Int, categoryTitle: String) -> Unit,
    navigateToTender: () -> Unit,
    navigateToAdvancedSearchTab: () -> Unit,
    navigateToRootAuth: () -> Unit,
) {

    // The notice is driven by a flag held in AppStateManager, so any screen that sets it makes the
    // dialog appear here on the next recomposition.
    val openUrgentNoticeDialog by AppStateManager.showUrgentNoticeDialog.collectAsState()
    if (openUrgentNoticeDialog) {
        UrgentNotice()
    }
    // ============================================================================================
    // MAIN CONTENT
    // ============================================================================================

    LazyColumn(
        modifier = Modifier
            .background(Color.White)
    ) {

        // The whole home screen is one lazy item, so HomeTabContent lays out all its sections itself.
        item {
            // HomeTabContent returns a function, which is invoked at once with this item's scope
            // so it can lay out its sections inside the lazy item.
            HomeTabContent(
                navigateToDashboard = navigateToDashboard,
                navigateToProfile = navigateToProfile,
                navigateToMyResume = navigateToMyResume,
                navigateToPersonalCv = navigateToPersonalCv,
                navigateToAppliedJob = navigateToAppliedJob,
                navigateToAppliedGovtJob = navigateToAppliedGovtJob,
                navigateToWishlistJob = navigateToWishlistJob,
                navigateToFollowedCompany = navigateToFollowedCompany,
                navigateToTransactionAndBilling = navigateToTransactionAndBilling,
                navigateToAuth = navigateToAuth,
                navigateToRootAuth = navigateToRootAuth,
                navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                advancedSearchViewModel = advancedSearchViewModel,
                viewModel = viewModel,
                navigateToGovtJob = navigateToGovtJob,
                navigateToGovtJobOrgVacancy = navigateToGovtJobOrgVacancy,
                navigateToPrivateJob = navigateToPrivateJob,
                navigateToPrivateJobsByCategory = navigateToPrivateJobsByCategory,
                navigateToJobByRecruiter = navigateToJobByRecruiter,
                navigateToTender = navigateToTender
            )(this)
        }

    }


}

/**
 * Turns the header form into an advanced search. Example: keyword "driver" with orgType "Private
 * Job" ends up as searchKeyword "driver" and orgType Option(2, "Private Jobs"), then the tab opens
 * and the filter is submitted. With no type picked, orgType is the empty string and falls into the
 * else branch.
 */
private fun onFindJobClick(
    viewModel: HomeTabViewModel,
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel
) {
    // The reset has to come first. It swaps in a whole new filter object, and the writes below go
    // through .value, so they land on that new object and no filter left from an earlier search
    // carries over.
    AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())

    // Apply the form values from HomeTabState to AdvancedSearchFilterState
    AppStateManager.advancedSearchFilterState.value.searchKeyword = viewModel.state.value.searchKeyword

    // Handling orgType mapping; anything unknown falls back to Govt Jobs
    when (viewModel.state.value.orgType) {
        "Govt Job" -> {
            // These strings must match the labels offered by the organisation type dropdown in
            // TopSection exactly, or a picked type falls through to the else branch.
            AppStateManager.advancedSearchFilterState.value.orgType =
                Option(1, "Govt Jobs")
        }

        "Private Job" -> {
            // Id 2 is the same id that the private job card in JobType sends.
            AppStateManager.advancedSearchFilterState.value.orgType =
                Option(2, "Private Jobs")
        }

        else -> AppStateManager.advancedSearchFilterState.value.orgType =
            Option(1, "Govt Jobs")
    }

    // Navigate to the Tab and trigger the search in one place
    activeAdvancedSearchTapAndSearch(navigateToAdvancedSearchTab, advancedSearchViewModel)
}

/**
 * Header of the home tab. It shows a background image, a login button or an avatar with an account
 * menu in the top end corner, and a search form whose keyword and organisation type live in
 * HomeTabViewModel's state. Both the keyboard's done action and the Find Job button run
 * onFindJobClick.
 */
@Composable
fun TopSection(
    navigateToDashboard: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToMyResume: () -> Unit,
    navigateToPersonalCv: () -> Unit,
    navigateToAppliedJob: () -> Unit,
    navigateToAppliedGovtJob: () -> Unit,
    navigateToWishlistJob: () -> Unit,
    navigateToFollowedCompany: () -> Unit,
    navigateToTransactionAndBilling: () -> Unit,
    navigateToAuth: () -> Unit,
    navigateToRootAuth: () -> Unit,
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel,
    viewModel: HomeTabViewModel
) {
    // Collected as state so the header switches between the login button and the avatar as soon as
    // the login flag changes.
    val isLogin = AppStateManager.isLogin.collectAsState()
    // Open flag of the organisation type dropdown. It is read and written through .value, so it
    // needs no delegate.
    var expanded = remember { mutableStateOf(false) }
    // Measured size of the organisation type field, kept in pixels, so that its dropdown can be
    // given the same width.
    var dropdownSize by remember { mutableStateOf(Size.Zero) }
    // The three expanded flags each show or hide one group of sub items in the account menu:
    // resume, wishlist and applied jobs.
    var expandedResume = remember { mutableStateOf(false) }
    var expandedWishlistList = remember { mutableStateOf(false) }
    // Holds the last press position on the avatar, converted to dp.
    var pressOffset by remember { mutableStateOf(DpOffset.Zero) }
    // Shared between the indication modifier and the press handler, so the press and release
    // emitted by hand give the avatar visual feedback.
    val source = remember { MutableInteractionSource() }
    var expandedAppliedJob = remember { mutableStateOf(false) }
    // rememberSaveable keeps the menu's open state across recreation of the screen, unlike the
    // plain remember flags above.
    var isContextMenuVisible by rememberSaveable { mutableStateOf(false) }
    // Set by the logout item. While it is true the confirmation dialog is shown.
    var isClickLogoutClick = rememberSaveable { mutableStateOf(false) }

    // The list order is the menu order; the ids only decide grouping. Ids 2, 5 and 6 toggle
    // groups, ids 3 and 4, 10 and 11, and 7 and 8 are the sub items of those groups, and every
    // other item closes the menu before navigating. The list is rebuilt on each composition, and
    // its click lambdas write straight to the remembered state above.
    val contextMenuItems: List<DropDownItem> = listOf(
        DropDownItem(
            id = 0,
            text = Strings.dashboard.getString(),
            icon = Icons.Default.Dashboard,
            isSubMenu = false,
            onClick = {
                isContextMenuVisible = false
                navigateToDashboard()
            }), DropDownItem(
            id = 1,
            text = Strings.my_profile.getString(),
            icon = Icons.Default.Person,
            isSubMenu = false,
            onClick = {
                isContextMenuVisible = false
                navigateToProfile()
            }), DropDownItem(
            id = 2,
            text = Strings.my_resume.getString(),
            icon = Icons.Default.LibraryAdd,
            isSubMenu = false,

            onClick = {
                expandedResume.value = !expandedResume.value
            }), DropDownItem(
            id = 3,
            text = Strings.all_jobs_cv.getString(),
            icon = Icons.Default.FileCopy,
            isSubMenu = true,
            onClick = {
                isContextMenuVisible = false
                navigateToMyResume()
            }), DropDownItem(
            id = 4,
            text = Strings.personalised_cv.getString(),
            icon = Icons.Default.ContentPaste,
            isSubMenu = true,
            onClick = {
                isContextMenuVisible = false
                navigateToPersonalCv()
            }),

        DropDownItem(
            id = 5,
            text = Strings.applied_jobs.getString(),
            icon = Icons.Default.BusinessCenter,
            isSubMenu = false,

            onClick = {
                expandedAppliedJob.value = !expandedAppliedJob.value
            }),

        DropDownItem(
            id = 10,
            text = Strings.govt_jobs.getString(),
            icon = Icons.Default.ContentPaste,
            isSubMenu = true,
            onClick = {
                isContextMenuVisible = false
                navigateToAppliedGovtJob()
            }), DropDownItem(
            id = 11,
            text = Strings.private_jobs.getString(),
            icon = Icons.Default.ContentPaste,
            isSubMenu = true,
            onClick = {
                isContextMenuVisible = false
                navigateToAppliedJob()

            }),

        DropDownItem(
            id = 6,
            text = Strings.my_wishlist.getString(),
            icon = Icons.Default.Favorite,
            isSubMenu = false,


            onClick = {
                expandedWishlistList.value = !expandedWishlistList.value
            }), DropDownItem(
            id = 7,
            text = Strings.wishlist_jobs.getString(),

            icon = Icons.Default.ContentPaste,
            isSubMenu = true,
            onClick = {
                isContextMenuVisible = false
                navigateToWishlistJob()
            }), DropDownItem(
            id = 8,
            text = Strings.followed_company.getString(),
            icon = Icons.Default.ContentPaste,
            isSubMenu = true,
            onClick = {
                isContextMenuVisible = false
                navigateToFollowedCompany()
            }), DropDownItem(
            id = 9,
            text = Strings.logout.getString(),
            icon = Icons.Default.Logout,
            isSubMenu = false,
            onClick = {
                isContextMenuVisible = false
                isClickLogoutClick.value = true
            }
        )
    )



    // Dismissing resets the logout flag and closes both menus. Confirming only calls
    // navigateToRootAuth and leaves the flags as they are.
    if (isClickLogoutClick.value) {
        MyDialog(
            UiText.StringResource(Strings.are_you_sure_you_want_to_logout.getString()),
            { isClickLogoutClick.value = false; expanded.value = false; isContextMenuVisible = false },
            {
                // Logging out here is only a navigation to the root auth route. No session state
                // is cleared in this function.
                navigateToRootAuth()
            })
    }



    // Box children are drawn in order. The background image goes first, then the login or avatar
    // corner, then the title and search column on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the screen width, so the header's height follows the
        // image's aspect ratio.
        Image(
            painter = painterResource(Res.drawable.home_tab_top_bg), contentDescription = "home_tab_top_bg",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )

        // Aligned to the top end of the header box, with padding so it sits clear of the edges.
        Box(modifier = Modifier
            .padding(top = 19.dp, end = 15.dp)

            .align(Alignment.TopEnd)) {

            // When logged out, a bordered LOGIN label opens the auth route. When logged in, an
            // avatar opens the account menu.
            if (!isLogin.value) {
                // Clip comes after border here, so the ripple of clickable stays inside the 5 dp
                // rounded corners.
                Box(
                    modifier = Modifier
                        .height(26.dp)

                        .border(0.5.dp, white, RoundedCornerShape(5.dp))
                        .clip(RoundedCornerShape(5.dp))
                        .clickable {
                            navigateToAuth()
                        }
                        .padding(horizontal = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = Strings.login.getString().uppercase(),

                        style = Mulish.Bold.s14(),
                        color = white
                    )
                }
            } else {
                // The avatar uses raw pointer input instead of clickable, so the press position is
                // available and the interactions are emitted by hand.
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)

                        .border(0.5.dp, white, CircleShape)
                        .clip(RoundedCornerShape(26.dp))
                        .indication(source, LocalIndication.current)
                        .pointerInput(true) {
                            // On press the menu opens and a Press interaction is sent.
                            // tryAwaitRelease suspends until the finger lifts or the gesture is
                            // cancelled, and only then is the matching Release sent, so the
                            // indication stays for the whole press.
                            detectTapGestures(onPress = { offset ->
                                isContextMenuVisible = true
                                pressOffset = DpOffset(offset.x.toDp(), offset.y.toDp())
                                val press = PressInteraction.Press(offset)
                                source.emit(press)
                                tryAwaitRelease()
                                source.emit(PressInteraction.Release(press))
                            })
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Only this collectAsState subscribes to the profile image. Its recomposition
                    // is what keeps the direct .value read in the else branch up to date.
                    if (AppStateManager.profileImage.collectAsState().value.isEmpty()) {
                        Icon(Icons.Default.Person, null, Modifier.padding(3.dp), tint = white)

                    } else {
                            // A non-empty image path is expanded to a full link and loaded so that
                            // it fills the avatar's bounds.
                            AppStateManager.profileImage.value.completeLink()
                                .loadImage(scaleType = ContentScale.FillBounds)

                    }



                    // The menu is anchored to the avatar box, opens on press and closes on an
                    // outside tap or on any item that navigates.
                    DropdownMenu(
                        expanded = isContextMenuVisible,

                        onDismissRequest = { isContextMenuVisible = false },
                    )
                    {


                        // Every item takes part in the loop. The hidden ones emit an empty Box, so
                        // the order of the list and the ids stay stable whatever is expanded.
                        contextMenuItems.forEach { dropDownItem: DropDownItem ->

                            // Items that open or close a sub menu
                            val expandableIds = listOf(2, 5, 6)

                            // A sub item shows only while its group's flag is true. Example: with
                            // expandedResume false, ids 3 and 4 are skipped, and tapping id 2
                            // flips the flag so they appear under it.
                            val isShow = when {
                                dropDownItem.id in listOf(3, 4) -> expandedResume.value

                                dropDownItem.id in listOf(7, 8) -> expandedWishlistList.value

                                dropDownItem.id in listOf(10, 11) -> expandedAppliedJob.value

                                else -> true
                            }

                            // Each shown item is a Column so that a top level item can carry its
                            // Divider below the menu row.
                            if (isShow) {
                                Column {
                                    // Zero vertical content padding keeps the rows compact, and
                                    // the Row below adds indentation for sub items.
                                    DropdownMenuItem(
                                        onClick = { dropDownItem.onClick() },
                                        contentPadding = PaddingValues(
                                            start = 20.dp,
                                            top = 0.dp,
                                            end = 20.dp,
                                            bottom = 0.dp
                                        )
                                    ) {

                                            // Sub items get 22 dp of horizontal padding and a text
                                            // width of 80 dp instead of 100 dp, which indents them
                                            // under their group header.
                                            Row(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .padding(horizontal = (if (dropDownItem.isSubMenu) 22 else 0).dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                                horizontalArrangement = Arrangement.Start

                                            ) {
                                                // The item text doubles as the icon's content
                                                // description.
                                                Icon(
                                                    dropDownItem.icon,
                                                    dropDownItem.text,
                                                    Modifier.padding(end = 13.dp)
                                                )
                                                // The text is held to one line in a fixed width, so
                                                // the trailing arrows line up down the menu.
                                                Text(
                                                    text = dropDownItem.text,

                                                    maxLines = 1,
                                                    color = black,
                                                    modifier = Modifier.width(if (dropDownItem.isSubMenu) 80.dp else 100.dp)
                                                )
                                                // Group headers get a down arrow that is turned 180
                                                // degrees while their own group is open, for example
                                                // id 5 while expandedAppliedJob is true.
                                                if (dropDownItem.id in expandableIds) {
                                                    Spacer(modifier = Modifier.size(23.dp))
                                                    Icon(
                                                        Icons.Default.KeyboardArrowDown,
                                                        null,
                                                        modifier = Modifier.then(if ((dropDownItem.id == 2 && expandedResume.value) || (dropDownItem.id == 5 && expandedAppliedJob.value) || (dropDownItem.id == 6 && expandedWishlistList.value)) Modifier.rotate(
                                                            180f
                                                        ) else Modifier)
                                                    )
                                                } else if (!dropDownItem.isSubMenu) {
                                                    // Top level items that navigate, and logout, get a
                                                    // right arrow. Sub items get no trailing icon.
                                                    Spacer(modifier = Modifier.size(32.dp))
                                                    Icon(
                                                        Icons.Default.KeyboardArrowRight,
                                                        null
                                                    )

                                                }
                                            }
                                    }

                                    // Dividers fall only after top level items, so the sub items
                                    // of an open group sit together above the next divider.
                                    if (!dropDownItem.isSubMenu) {
                                        Divider()
                                    }
                                }
                            } else {
                                // Placeholder for a collapsed sub item.
                                Box {}
                            }


                        }

                        // Space above and below the footer caption at the bottom of the menu.
                        Height(10)

                        // The caption is centred across the full menu width.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            Text(
                                text = Strings.all_jobs_by_teletalk.getString(),
                                style = Mulish.SemiBold.s9()
                            )


                        }
                        Height(10)

                    }


                }


            }


        }

        // The column has no width modifier; each child sets its own start padding or width.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // Vertical gaps between the title, the subtitle, the search field, the type selector
            // and the button.
            Height(32)
            // The title gets a shadow so it stays readable over the background image.
            Text(
                text = Strings.find_jobs.getString(),
                style = Mulish.Bold.s29().copy(color = c_FFFFFF, shadow = textShadow),
                modifier = Modifier.padding(start = 29.dp)
            )

            Text(
                text = Strings.anytime_anywhere.getString(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp
                ),
                modifier = Modifier.padding(start = 29.dp)
            )


            Height(26)

            // The field reads the keyword from view model state and reports each change as an
            // event. Pressing done starts the same search as the Find Job button.
            MyTextFieldWithLeading(
                leadingIcon = Icons.Default.Search,
                hintText = Strings.search_by_job_title_skill_or_company.getString(),
                value = viewModel.state.value.searchKeyword,
                onValueChange = {
                    viewModel.onEvent(HomeTabEvent.SearchKeywordChanged(it))
                },
                onDone = {
                    onFindJobClick(viewModel, navigateToAdvancedSearchTab, advancedSearchViewModel)
                }
            )

            Height(9)

            // Pill-shaped selector for the organisation type. It is clipped before clickable so
            // the ripple keeps the rounded shape, and its measured size is stored for the
            // dropdown's width.
            Box(
                modifier = Modifier
                    .height(46.dp)
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(
                        black.copy(alpha = 0.13f),
                        RoundedCornerShape(23.dp)
                    )
                    .clip(RoundedCornerShape(23.dp))
                    .clickable { expanded.value = true }
                    .onGloballyPositioned {
                        // Runs after every layout pass, so the dropdown width follows the field if
                        // the screen width changes.
                        dropdownSize = it.size.toSize()
                    },
                contentAlignment = Alignment.Center

            ) {

                // The Spacer with weight 1 pushes the drop-down arrow to the far end of the row.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Leading icon for the organisation type field.
                    Icon(
                        Icons.Default.Domain,
                        null,
                        Modifier.padding(start = 23.dp, end = 14.dp),
                        tint = white
                    )


                    // An empty orgType means nothing is picked yet. A placeholder label is shown
                    // at half opacity.
                    val orgType = viewModel.state.value.orgType

                    // Small devices get 12 sp text instead of 14 sp.
                    Text(
                        text = orgType.ifEmpty { "Organization Type" },
                        color = if (orgType.isEmpty()) white.copy(alpha = 0.5F) else white,
                        fontSize = if (AppStateManager.deviceType.value == DeviceType.SMALL_5_INCH_OR_LESS) 12.sp else 14.sp
                    )
                    // Takes up all leftover width between the label and the arrow.
                    Spacer(modifier = Modifier.weight(1f))

                    // The arrow is decoration only; a tap anywhere on the pill opens the menu.
                    Icon(
                        Icons.Default.ArrowDropDown,
                        null,
                        Modifier.padding(start = 23.dp, end = 14.dp),
                        tint = white
                    )

                    // Converts the stored pixel width to dp, so the menu is exactly as wide as the
                    // field it drops from.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = {
                            expanded.value = false
                        },
                        modifier = Modifier.width(with(LocalDensity.current) { dropdownSize.width.toDp() }),
                    ) {
                        // These two labels are the only values the dropdown can set, and they are
                        // the strings that onFindJobClick maps to option ids.
                        listOf("Govt Job", "Private Job").forEach { label ->
                            DropdownMenuItem(
                                onClick = {
                                    expanded.value = false
                                    viewModel.onEvent(HomeTabEvent.OrgTypeChanged(label))
                                }
                            ) {
                                // The label is shown as it is stored in state.
                                Text(label)
                            }
                        }
                    }
                }

            }


            // Gap above the Find Job button.
            Height(37)


            // The button is indented to line up with the title text above.
            Box(modifier = Modifier.padding(start = 29.dp)) {
                // Same action as pressing done in the search field.
                Button(
                    onClick = {
                        onFindJobClick(viewModel, navigateToAdvancedSearchTab, advancedSearchViewModel)
                    },
                    modifier = Modifier
                        .height(46.dp)
                        .width(141.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 7.dp),
                    shape = RoundedCornerShape(50.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    // The button label is a fixed string here, not one taken from Strings.
                    Text(text = "Find Job")
                }
            }

        }
    }
}

// Banner with the government and private job type cards and the find-your-job heading.
// Tapping a card resets the advanced search filters, selects the organisation type and
// opens the advanced search tab.
@Composable
fun JobType(
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel,
    isLoading: Boolean,
    totalList: TotalList
) {
    // The box gives the banner a fixed height of 149 dp. The image, the illustration and the cards
    // are stacked inside it.
    Box(
        modifier = Modifier
            .height(149.dp)
            .padding(start = 15.dp, top = 10.dp, end = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Background of the banner, clipped to 5 dp corners.
        Image(
            painter = painterResource(Res.drawable.job_type_bg),
            contentDescription = "job_type_bg",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.FillWidth
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Offset up by 65 dp and right by 20 dp, the illustration pokes out above and to the
            // right of the banner.
            Image(
                painter = painterResource(Res.drawable.person_with_laptop),
                contentDescription = "image_find_job",
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 20.dp, y = -65.dp),
                contentScale = ContentScale.Fit
            )
        }

        // The row of cards and the heading is drawn after the images, so it sits on top of them.
        Row(
            modifier = Modifier
                .padding(horizontal = 17.dp, vertical = 13.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 6 and 5 split the row, with the cards on the start side and the heading on
            // the end side.
            Column(
                modifier = Modifier.weight(6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The count shows a loader while isLoading is true. The tap sends OrgTypeChanged
                // through the advanced search view model instead of writing the filter field
                // directly as onFindJobClick does.
                JobTypeItem(
                    name = getString(Strings.government_jobs),
                    count = totalList.totalGovtJobs,
                    icon = Res.drawable.icon_govt_job,
                    showLoader = isLoading,
                    onClick = {
                        AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                        advancedSearchViewModel.onEvent(
                            AdvancedSearchEvent.OrgTypeChanged(
                                Option(id = 1, name = "Govt Jobs")
                            )
                        )
                        activeAdvancedSearchTapAndSearch(navigateToAdvancedSearchTab, advancedSearchViewModel)
                    }
                )
                // Gap between the two job type cards.
                Height(10)
                // This mirrors the government card, with id 2 in place of 1.
                JobTypeItem(
                    name = getString(Strings.private_jobs),
                    count = totalList.totalPrivateJobs,
                    icon = Res.drawable.private_job_icon,
                    showLoader = isLoading,
                    onClick = {
                        AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                        advancedSearchViewModel.onEvent(
                            AdvancedSearchEvent.OrgTypeChanged(
                                Option(id = 2, name = "Private Jobs")
                            )
                        )
                        activeAdvancedSearchTapAndSearch(navigateToAdvancedSearchTab, advancedSearchViewModel)
                    }
                )
            }
            // Bottom and end alignment place the heading in the lower corner, under the
            // illustration.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(5f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {
                // Heading text with a shadow over the banner image.
                Text(
                    text = getString(Strings.find_your_great_job),
                    style = Mulish.Bold.s14().copy(color = white, shadow = textShadow),
                )
                // Small gap below the heading.
                Height(7)
            }
        }
    }
}

/**
 * Two rows of two tiles with job counts from totalList. Each tile starts a search with just one
 * quick filter: live, posted today, deadline today or deadline tomorrow.
 */
@Composable
fun JobCounting(
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel,
    isLoading: Boolean,
    totalList: TotalList
) {
    // The column spans the full width with 15 dp side padding, like the other sections.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 15.06.dp, end = 15.dp)
    ) {
        // Both tiles in a row get weight 1, so they share the width equally with a 6 dp gap.
        Row {
            // Live Jobs
            JobCountingItem(
                title = getString(Strings.live_jobs),
                count = totalList.totalLiveJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                loading = isLoading,
            ) {
                // Resetting before the event means only this tile's filter is set in the new
                // search, whatever was picked before.
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                // Each tile sends its own event type, and each event carries its own option id,
                // from 1 for live jobs to 4 for deadline tomorrow.
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.LiveJobChanged(
                        Option(1, "Live Job")
                    )
                )
                // Runs after the filter event, so the submit already sees the new filter.
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
            // Gap between the two tiles of a row.
            Width(6)
            // Today Posted Jobs
            JobCountingItem(
                title = getString(Strings.posted_today),
                count = totalList.todayPostedJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                loading = isLoading,
            ) {
                // Same reset, event and search order as the live jobs tile.
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                // Option 2 marks jobs posted today.
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.PostedTodayChanged(
                        Option(2, "Posted Today")
                    )
                )
                // Opens the advanced search tab and submits the search.
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
        }
        // Vertical gap between the two rows of tiles.
        Height(7.5f)
        // Second row, with tiles for jobs whose deadline is today or tomorrow.
        Row {
            // Deadline Today Jobs
            JobCountingItem(
                title = getString(Strings.deadline_today),
                count = totalList.todayDeadlineJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                loading = isLoading,
            ) {
                // Same reset, event and search order as the other tiles.
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                // Option 3 marks jobs whose deadline is today.
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.DeadlineTodayChanged(
                        Option(3, "Deadline Today")
                    )
                )
                // Opens the advanced search tab and submits the search.
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
            // Gap between the two tiles of the second row.
            Width(6)
            // Deadline Tomorrow Jobs
            JobCountingItem(
                title = getString(Strings.deadline_tomorrow),
                count = totalList.tomorrowDeadlineJobs,
                color = C_1A6344,
                modifier = Modifier.weight(1f),
                loading = isLoading,
            ) {
                // Same reset, event and search order as the other tiles.
                AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())
                // Option 4 marks jobs whose deadline is tomorrow.
                advancedSearchViewModel.onEvent(
                    AdvancedSearchEvent.DeadlineTomorrowChanged(
                        Option(4, "Deadline Tomorrow")
                    )
                )
                // Opens the advanced search tab and submits the search.
                activeAdvancedSearchTapAndSearch(
                    navigateToAdvancedSearchTab = navigateToAdvancedSearchTab,
                    advancedSearchViewModel = advancedSearchViewModel
                )
            }
        }
    }
}

// Government jobs section: its title, a shimmer while loading, an empty message or a
// horizontal grid of job items followed by an indicator of the visible items.
@Composable
fun GovtJobs(
    navigateToGovtJob: () -> Unit,
    navigateToGovtJobOrgVacancy: (Int, String) -> Unit,
    govtJobOrg: GovtJobOrg,
    isLoading: Boolean = false
) {
    // Grid state, read below to work out which columns are fully in view.
    val pagerState = rememberLazyGridState()

    // derivedStateOf reruns only when the layout info it reads changes, so scrolling updates the
    // indices without recomputing on unrelated recompositions.
    val visibleIndices by remember {
        derivedStateOf {
            // A horizontal grid fills each column top to bottom across its three rows, so items 0,
            // 1 and 2 share column 0. That is why the checks below drop whole columns.
            val layoutInfo = pagerState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            // With nothing laid out yet, the indicator gets an empty list.
            if (visibleItemsInfo.isEmpty()) return@derivedStateOf emptyList()

            // The layout's list is read-only, so a mutable copy is made to remove the partly
            // hidden columns.
            val visible = visibleItemsInfo.toMutableList()

            // ---- Right side partial check ----
            val lastItem = visible.last()
            // The sum sets the right edge used for the test. Example: a start offset of -40 and an
            // end offset of 1000 give an edge at 960.
            val viewportEnd = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
            // Example with that 960 edge and items 200 wide: at x 870 the midpoint is 970, so the
            // column is dropped; at x 850 it is 950, so it is kept.
            val lastItemEnd = lastItem.offset.x + lastItem.size.width *0.5f  // X for horizontal grid

            // The last item counts as cut off once more than half its width lies past that edge.
            // The entries in its column are then dropped.
            if (lastItemEnd > viewportEnd) {
                // Removes every visible item in that column, not just the last one.
                visible.removeAll { it.column == lastItem.column }
            }

            // ---- Left side partial check ----
            val firstItem = visible.firstOrNull()
            // Skips the left check when nothing is left after the right check.
            if (firstItem != null) {
                // The left test uses 45 percent of the width. Example with width 200 and a
                // viewport start of 0: at x -100 the point is -10, so the column is dropped; at x
                // -80 it is 10, so it is kept.
                val firstItemStart = firstItem.offset.x + firstItem.size.width *0.45f  // X for horizontal grid
                // The left edge is the raw viewport start offset, with no adjustment.
                val viewportStart = layoutInfo.viewportStartOffset

                // A column whose test point lies before the start edge is dropped, like on the
                // right side.
                if (firstItemStart < viewportStart) {
                    // Drops every item in the first column.
                    visible.removeAll { it.column == firstItem.column }
                }
            }
            // The indicator receives item indices, not columns.
            visible.map { it.index }
        }
    }

    // gridSize, not the raw list size, drives the item count, the empty check and the indicator,
    // so all three agree.
    val gridSize = govtJobOrg.govtOrgJobs.size.maxLimit(18)

    // Section layout: title, gap, then a loader, an empty message or the grid.
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The more link opens the full government jobs screen.
        SectionTitle(
            title = getString(Strings.govt_jobs),
            onMoreTextClick = { navigateToGovtJob() }
        )
        // Gap between the section title and its content.
        Height(7)
        // Loading wins over data, so a stale list is never shown under the shimmer.
        if (isLoading) {
            LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)
        } else {
            // Covers both an empty list and any non-positive size.
            if (gridSize <= 0) {
                // The empty message uses fixed strings, not ones taken from Strings.
                EmptyMsg("No Job found", "Govt Job not available at this moment")
            } else {
                // The grid needs a bounded height inside the outer LazyColumn, so it is given a
                // fixed 400 dp for its three rows.
                Box(
                    modifier = Modifier
                        .height(400.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Fixed three rows with 5 dp gaps. The 15 dp content padding lets the first
                    // and last columns scroll to the screen edges.
                    LazyHorizontalGrid(
                        modifier = Modifier.fillMaxSize(),
                        rows = GridCells.Fixed(3),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        contentPadding = PaddingValues(horizontal = 15.dp),
                        state = pagerState
                    ) {
                        // Only the first gridSize positions are composed. Each index is handed to
                        // GovtJobItemContent along with the whole org data.
                        items(gridSize) { i ->
                            GovtJobItemContent(govtJobOrg, navigateToGovtJobOrgVacancy)(this, i)
                        }
                    }
                }
                // The indicator gets the total, a page size of 6 and the indices that the checks
                // above left as fully visible.
                CustomIndicator(count = gridSize, perPage = 6, visible = visibleIndices)
            }
        }
    }
}

/**
 * Two column grid of up to ten private job categories, sized to its rows so it can sit inside the
 * outer lazy list. The more link opens the private jobs screen.
 */
@Composable
fun PrivateJobCategory(
    navigateToPrivateJob: () -> Unit,
    navigateToPrivateJobsByCategory: (Int, String) -> Unit,
    isLoading: Boolean,
    category: List<PrivateJobCategory>
) {

    // At most ten categories are laid out, whatever the list's size.
    val itemCount = category.size.coerceAtMost(10)

    // Rounds up to whole rows of two. Example: 7 items give 3 + 1 = 4 rows, 6 give 3.
    val rowCount = if (itemCount % 2 == 0) {
        itemCount / 2
    } else {
        (itemCount / 2) + 1
    }

    // Example: 4 rows give 36 + 320 = 356 dp. Ten items give five rows and 36 + 400 = 436 dp.
    val sectionHeight = (36 + (rowCount * 80))// 36 for the title plus 80 per row

    // Upper bound in dp for the grid box.
    val maxHeight = 460

    // Takes the smaller of the computed height and the 460 dp bound.
    val gridHeight = (if (sectionHeight > maxHeight) maxHeight else sectionHeight)

    // Section layout: title, gap, then a loader, an empty message or the grid.
    Column(
        modifier = Modifier.padding(top = 15.dp)
    ) {
        // The more link opens the full private jobs screen.
        SectionTitle(
            title = getString(Strings.browse_category),
            onMoreTextClick = { navigateToPrivateJob() }
        )

        // Gap between the section title and its content.
        Height(7)

        // Loading wins over data, as in the other sections.
        if (isLoading) {
            LoaderShimmerEffect(type = ShimmerEffectType.Normal)
        } else {
            // The empty check uses the raw list. A non-empty list always has at least one item to
            // draw, since itemCount is then at least 1.
            if (category.isEmpty()) {
                // Both texts come from Strings.
                EmptyMsg(
                    title = getString(Strings.no_category_found),
                    message = getString(Strings.private_job_category_not_available_at_this_moment)
                )
            } else {

                // Padding inside the grid, so the first and last rows keep their gap to the
                // section edges.
                val contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 15.dp)

                // The fixed height bounds the vertical grid, which could not be measured with
                // unbounded height inside the outer LazyColumn.
                Box(
                    modifier = Modifier.height(gridHeight.dp)
                ) {

                    // Two fixed columns with 6 dp gaps both ways.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(count = 2),
                        contentPadding = contentPadding,
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // itemCount is never above the list size, so every index given to
                        // PrivateJobCategoryItemContent is in range.
                        items(
                            count = itemCount,
                            itemContent = { PrivateJobCategoryItemContent(
                                category = category,
                                navigateToPrivateJobsByCategory = navigateToPrivateJobsByCategory
                            )(this, it) }
                        )
                    }

                }
            }
        }
    }
}

/**
 * Fixed banner image with no click action.
 */
@Composable
fun PaidAds() {
    // FillBounds stretches the image to the 200 dp box inside 15 dp padding, without keeping its
    // aspect ratio.
    Image(
        painter = painterResource(Res.drawable.image_teletalk_ads),
        contentDescription = "image_teletalk_ads",
        modifier = Modifier
            .height(200.dp)
            .fillMaxSize()
            .padding(15.dp),
            contentScale = ContentScale.FillBounds
    )
}

/**
 * Tender section. It shows only the first tender in the list, with a more link to the full tender
 * screen.
 */
@Composable
fun Tender(
    navigateToTender: () -> Unit,
    isLoading: Boolean,
    tenders: List<Tender>
) {
    // Same layout as the other sections: title, gap, then a loader, an empty message or the
    // content.
    Column(modifier = Modifier.padding(top = 15.dp)) {
        // The more link opens the tender screen.
        SectionTitle(Strings.tender_eoi.getString(), onMoreTextClick = {
            navigateToTender()
        })
        // Gap between the section title and its content.
        Height(7)

        // Reuses the government job shimmer style while loading.
        if (isLoading) LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)
        else {
            // This check comes before any call to first(), so first() never runs on an empty list.
            if (tenders.isEmpty())
                // Both texts come from Strings.
                EmptyMsg(
                    Strings.no_tender_found.getString(),
                    Strings.tender_not_available_at_this_moment.getString()
                )
            else {
                // The card takes the same 15 dp side padding as the other sections.
                Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                    // Missing title and dates show as "-". A missing logo is passed to
                    // completeLink as "-" with the TENDER type, and missing documents become an
                    // empty list.
                    TenderItem(
                        tenders.first().title ?: "-",
                        tenders.first().publishDate ?: "-",
                        tenders.first().endDate ?: "-",
                        (tenders.first().tenderLogo ?: "-").completeLink(CompleteLinkType.TENDER),
                        documents = tenders.first().tenderDocs ?: emptyList()
                    )
                }
            }

        }
    }
}

/**
 * Active advanced search tab and search button click
 */
private fun activeAdvancedSearchTapAndSearch(
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel
) {
    // Navigation comes first and the submit follows. Callers must have set the filter before
    // calling, since the submit uses whatever filter is in place at that moment.
    navigateToAdvancedSearchTab()
    // ApplyFilterSubmit runs the search with the filter state as it stands at this point.
    advancedSearchViewModel.onEvent(AdvancedSearchEvent.ApplyFilterSubmit)
}

/**
 * Horizontal row of video cards. A tap stores the video link, and on the next composition that
 * link is passed to LaunchYouTubeVideo.
 */
@Composable
fun YoutubeVideos(
    isLoading: Boolean,
    videos: List<BlogVideoPost>
) {
    // An empty string means no video is waiting to be launched.
    var selectedUrl by remember { mutableStateOf("") }

    // The launch is composed only when a link has been picked.
    if (selectedUrl.isNotEmpty()) {
        LaunchYouTubeVideo(selectedUrl)
        // Cleared right after the launch call, so later compositions go back to idle until another
        // card is tapped.
        selectedUrl = ""
    }

    // Same layout as the other sections: title, gap, then a loader, an empty message or the row.
    Column(modifier = Modifier.padding(top = 15.dp)) {
        // This section has no more link: showMoreText is false and the handler is empty.
        SectionTitle(
            title = Strings.teletalk_pathshala.getString(),
            showMoreText = false,
            onMoreTextClick = {}
        )
        // Gap between the section title and its content.
        Height(7)

        // Reuses the government job shimmer style while loading.
        if (isLoading) LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)
        else {
            // Both empty texts come from Strings.
            if (videos.isEmpty())
                // Shown when the list is empty and not loading.
                EmptyMsg(
                    Strings.no_video_found.getString(),
                    Strings.video_not_available_at_this_moment.getString()
                )
            else {

                // 15 dp end padding for the row. Each card adds its own 15 dp start padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp)
                ) {
                    // The LazyRow scrolls sideways inside the outer vertical list, so it needs no
                    // fixed height here.
                    LazyRow {
                        // Each card gets the whole list and its index, and reports the tapped link
                        // back through selectedUrl.
                        items(videos.size) { index ->
                            YoutubeVideoItem(videos, index) { selectedUrl = it }
                        }
                    }

                }

            }
        }
    }
}

/**
 * Recruiter hot job section: a two column grid of up to six companies. Each item is built by
 * RecruiterHotJobItemContent with the navigation callback.
 */
@Composable
fun RecruiterHotJob(navigateToJobByRecruiter: (Int, String) -> Unit, companyList: List<PrivateHotJob>, loading: Boolean = false) {
    // Same layout as the other sections: title, gap, then a loader, an empty message or the grid.
    Column(
        modifier = Modifier.padding(top = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showMoreText is false, so the click handler is left empty.
        SectionTitle(getString(Strings.private_hot_jobs), showMoreText = false, onMoreTextClick = {
        })
        // Gap between the section title and its content.
        Height(7)
        // The loading flag defaults to false, so callers that leave it out go straight to the
        // data.
        if (loading) LoaderShimmerEffect(ShimmerEffectType.GovtJob)
        else {
            // Both empty texts come from Strings.
            if (companyList.isEmpty()) EmptyMsg(getString(Strings.no_job_found), getString(Strings.job_not_available_at_this_moment))
            else {
                // At most six cards are shown, and lists of five or fewer show in full. This keeps
                // shownCount no larger than companyList.size, so companyList[index] stays in range.
                val shownCount = if (companyList.size > 5) 6 else companyList.size
                // Grid height: card rows plus spacing and padding
                val gridHeight = (shownCount / 3) * 10 + 25 + (shownCount/2+shownCount%2) * 101
                // The grid gets a fixed height from the formula above, using ceil(shownCount / 2)
                // rows of 101 dp. For six cards that is (6/3)*10 + 25 + 3*101 = 348 dp. For five
                // it is 10 + 25 + 303 = 338 dp, and for one it is 25 + 101 = 126 dp. If the card
                // size, spacing or content padding changes, update the formula too.
                Box(modifier = Modifier.height(gridHeight.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // Two columns with 10 dp vertical and 9 dp horizontal gaps, inside 15, 10, 15
                    // and 15 dp content padding.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(15.dp, 10.dp, 15.dp, 15.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(9.dp)
                    ) {
                        // shownCount decides how many item slots are composed. Each index goes to
                        // RecruiterHotJobItemContent with the full company list.
                        items(shownCount) { index ->
                            RecruiterHotJobItemContent(companyList, navigateToJobByRecruiter)(this, index)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One video card: the video's YouTube thumbnail under a play mark, with the title below. A tap
 * hands the video link to onClick.
 */
@Composable
fun YoutubeVideoItem(videos: List<BlogVideoPost>, index: Int, onClick: (String) -> Unit) {
    // A missing link becomes the empty string, and the id below then also comes out empty.
    val video = videos[index].video ?: ""
    // The video id is the "v" query value of a watch link or the last path segment of a short link.
    val videoId = video.substringAfter("v=").substringBefore("&").substringAfterLast("/").substringBefore("?")
    // The whole card is the click target, clipped to 10 dp corners before clickable so the ripple
    // keeps the corners.
    Column(
        modifier = Modifier
            .padding(start = 15.dp)
            .width(220.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick(video) }
    ) {
        // Shaded thumbnail area. The thumbnail is loaded first and the play icon is drawn over it,
        // since later children of a Box sit on top. Example of the id steps above: a watch link
        // ending in "watch?v=abc123&t=5" gives "abc123", and a short link ending in "/xyz?si=1"
        // gives "xyz", because substringAfter returns the whole string when "v=" is missing.
        Box(
            modifier = Modifier
                .height(124.dp)
                .fillMaxWidth()
                .background(black.copy(alpha = 0.13f)),
            contentAlignment = Alignment.Center
        ) {
            "https://img.youtube.com/vi/$videoId/hqdefault.jpg".loadImage(scaleType = ContentScale.Crop)
            // A fixed 40 dp play mark, centred by the Box's alignment.
            Image(
                painter = painterResource(Res.drawable.youtube), contentDescription = "youtube",
                modifier = Modifier.size(40.dp)
            )
        }
        // Gap between the thumbnail and the title.
        Height(7)
        // The title is cut to two lines with an ellipsis, and a missing title shows as "-".
        Text(
            text = videos[index].title ?: "-",
            style = Mulish.SemiBold.s12(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
