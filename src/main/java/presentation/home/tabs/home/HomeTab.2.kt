package presentation.home.tabs.home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.home_tab_top_bg
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import org.jetbrains.compose.resources.painterResource
import common.Height
import common.completeLink
import common.loadImage
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.MyTextFieldWithLeading
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.c_FFFFFF
import common.ui.theme.textShadow
import common.ui.theme.white
import common.utils.UiText
import models.enums.DeviceType
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel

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
    val isLogin = AppStateManager.isLogin.collectAsState()
    // This flag drives the organization type menu, not the avatar menu. The logout dismiss also
    // clears it.
    var expanded = remember { mutableStateOf(false) }
    var dropdownSize by remember { mutableStateOf(Size.Zero) }
    var expandedResume = remember { mutableStateOf(false) }
    var expandedWishlistList = remember { mutableStateOf(false) }
    var pressOffset by remember { mutableStateOf(DpOffset.Zero) }
    val source = remember { MutableInteractionSource() }
    var expandedAppliedJob = remember { mutableStateOf(false) }
    // These two flags use rememberSaveable, so an open menu or a pending logout dialog survives
    // recreation. The other flags start closed again.
    var isContextMenuVisible by rememberSaveable { mutableStateOf(false) }
    var isClickLogoutClick = rememberSaveable { mutableStateOf(false) }

    // Items are drawn in list order, not id order. Each group's sub items must come right after
    // their parent, which is why 10 and 11 sit between 5 and 6. Visibility, arrows and indentation
    // below are all keyed by these ids, so changing an id means updating every id list in the
    // menu.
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



    // Dismissing the dialog clears the logout flag and closes both the avatar menu and the
    // organization type menu. Confirming only calls navigateToRootAuth and leaves the flag set
    // here.
    if (isClickLogoutClick.value) {
        MyDialog(
            UiText.StringResource(Strings.are_you_sure_you_want_to_logout.getString()),
            { isClickLogoutClick.value = false; expanded.value = false; isContextMenuVisible = false },
            {
                navigateToRootAuth()
            })
    }



    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The background image is drawn first, so the login or avatar box and the column are laid
        // over it. FillWidth scales it to the full width.
        Image(
            painter = painterResource(Res.drawable.home_tab_top_bg), contentDescription = "home_tab_top_bg",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )

        // The login or avatar box is pinned to the top end, 19dp from the top and 15dp from the
        // right edge.
        Box(modifier = Modifier
            .padding(top = 19.dp, end = 15.dp)

            .align(Alignment.TopEnd)) {

            // isLogin is collected as state, so logging in or out switches between the login
            // button and the avatar menu without leaving the screen.
            if (!isLogin.value) {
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
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)

                        .border(0.5.dp, white, CircleShape)
                        .clip(RoundedCornerShape(26.dp))
                        .indication(source, LocalIndication.current)
                        .pointerInput(true) {
                            // The menu opens on press, not on release. The press is emitted to the
                            // shared interaction source so the indication above shows it, and once
                            // the finger lifts or the gesture is cancelled the matching Release is
                            // emitted. Without that Release the pressed indication would stay on
                            // screen.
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
                    // Reading through collectAsState makes the avatar recompose when the profile
                    // image is set or cleared. An empty value falls back to the person icon.
                    if (AppStateManager.profileImage.collectAsState().value.isEmpty()) {
                        Icon(Icons.Default.Person, null, Modifier.padding(3.dp), tint = white)

                    } else {
                            // The stored image value goes through completeLink before it is
                            // loaded. FillBounds stretches the image to the 40dp circle, with no
                            // crop.
                            AppStateManager.profileImage.value.completeLink()
                                .loadImage(contentScale = ContentScale.FillBounds)

                    }



                    // Closing this menu by tapping outside only hides it. Any groups that were
                    // open stay open the next time the menu is shown.
                    DropdownMenu(
                        expanded = isContextMenuVisible,

                        onDismissRequest = { isContextMenuVisible = false },
                    )
                    {


                        contextMenuItems.forEach { dropDownItem: DropDownItem ->

                            // Items that open or close a sub menu
                            val expandableIds = listOf(2, 5, 6)

                            // Sub items show only while their parent's flag is on: 3 and 4 under
                            // 2, 10 and 11 under 5, 7 and 8 under 6. Dashboard, profile, logout
                            // and the three parents always show. A new sub item id not listed here
                            // would appear at all times.
                            val isShow = when {
                                dropDownItem.id in listOf(3, 4) -> expandedResume.value

                                dropDownItem.id in listOf(7, 8) -> expandedWishlistList.value

                                dropDownItem.id in listOf(10, 11) -> expandedAppliedJob.value

                                else -> true
                            }

                            if (isShow) {
                                Column {
                                    DropdownMenuItem(
                                        onClick = { dropDownItem.onClick() },
                                        contentPadding = PaddingValues(
                                            start = 20.dp,
                                            top = 0.dp,
                                            end = 20.dp,
                                            bottom = 0.dp
                                        )
                                    ) {

                                            Row(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .padding(horizontal = (if (dropDownItem.isSubMenu) 22 else 0).dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                                horizontalArrangement = Arrangement.Start

                                            ) {
                                                Icon(
                                                    dropDownItem.icon,
                                                    dropDownItem.text,
                                                    Modifier.padding(end = 13.dp)
                                                )
                                                Text(
                                                    text = dropDownItem.text,

                                                    maxLines = 1,
                                                    color = black,
                                                    modifier = Modifier.width(if (dropDownItem.isSubMenu) 80.dp else 100.dp)
                                                )
                                                // An expandable parent gets a down arrow, turned 180
                                                // degrees while its group is open. Other top-level
                                                // items get a right arrow with a wider spacer, and
                                                // sub items get no trailing icon.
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
                                                    Spacer(modifier = Modifier.size(32.dp))
                                                    Icon(
                                                        Icons.Default.KeyboardArrowRight,
                                                        null
                                                    )

                                                }
                                            }
                                    }

                                    // The divider goes only under top-level items, so an open
                                    // parent and its sub items form one block with a single
                                    // divider under the last parent row before them.
                                    if (!dropDownItem.isSubMenu) {
                                        Divider()
                                    }
                                }
                            } else {
                                // A hidden item draws an empty Box, so nothing takes up space
                                // while its group is closed.
                                Box {}
                            }


                        }

                        // The space above and below the footer text keeps it apart from the last
                        // divider and the menu's bottom edge.
                        Height(10)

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

        // The column is placed at the top start of the outer Box, so its content starts at the top
        // of the image.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Height(32)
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

            // Submitting from the keyboard search action and pressing Find Job below both call
            // onFindJobClick with the same arguments, so the two paths behave alike.
            MyTextFieldWithLeading(
                leadingIcon = Icons.Default.Search,
                placeholder = Strings.search_by_job_title_skill_or_company.getString(),
                value = viewModel.state.value.searchKeyword,
                onValueChange = {
                    viewModel.onEvent(HomeTabEvent.SearchKeywordChanged(it))
                },
                onSearchClick = {
                    onFindJobClick(viewModel, navigateToAdvancedSearchTab, advancedSearchViewModel)
                }
            )

            Height(9)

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
                        // The field's measured size is kept so the organization type menu below
                        // can match its width. It stays Size.Zero until the first layout, and the
                        // menu can only open after a click on the laid-out field.
                        dropdownSize = it.size.toSize()
                    },
                contentAlignment = Alignment.Center

            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    Icon(
                        Icons.Default.Domain,
                        null,
                        Modifier.padding(start = 23.dp, end = 14.dp),
                        tint = white
                    )


                    val orgType = viewModel.state.value.orgType

                    Text(
                        text = orgType.ifEmpty { "Organization Type" },
                        color = if (orgType.isEmpty()) white.copy(alpha = 0.5F) else white,
                        fontSize = if (AppStateManager.deviceType.value == DeviceType.SMALL_5_INCH_OR_LESS) 12.sp else 14.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))

                    Icon(
                        Icons.Default.ArrowDropDown,
                        null,
                        Modifier.padding(start = 23.dp, end = 14.dp),
                        tint = white
                    )

                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = {
                            expanded.value = false
                        },
                        modifier = Modifier.width(with(LocalDensity.current) { dropdownSize.width.toDp() }),
                    ) {
                        // The chosen label is sent as the organization type value itself, so the
                        // field shows exactly the text picked here.
                        listOf("Govt Job", "Private Job").forEach { label ->
                            DropdownMenuItem(
                                onClick = {
                                    expanded.value = false
                                    viewModel.onEvent(HomeTabEvent.OrgTypeChanged(label))
                                }
                            ) {
                                Text(label)
                            }
                        }
                    }
                }

            }


            Height(37)


            Box(modifier = Modifier.padding(start = 29.dp)) {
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
                    Text(text = "Find Job")
                }
            }

        }
    }
}
