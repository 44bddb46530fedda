/*
 * Builds the private-job details screen and the small composables it is made from.
 * PrivateJobDetails reads its state from PrivateJobDetailsViewModel. That state decides whether
 * the body shows a shimmer loader, an error dialog, an empty message, or a seven-item LazyColumn
 * of job and company sections. The header tabs and the list's scroll position steer each other
 * through one shared selectedTab value and one LazyListState. Tab clicks scroll the list, and each
 * settled scroll sets the tab again. CompanyDetails, SocialIcon and the other helpers draw the
 * company card, the follow and website buttons, social links, bullet lists and the apply
 * procedure, and they open links or a login prompt on click.
 */
package presentation.private_job.job_details

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.facebook
import dorronix.composeapp.generated.resources.facebook_gray
import dorronix.composeapp.generated.resources.linkedin
import dorronix.composeapp.generated.resources.linkedin_gray
import dorronix.composeapp.generated.resources.twitter
import dorronix.composeapp.generated.resources.twitter_gray
import dorronix.composeapp.generated.resources.youtube
import dorronix.composeapp.generated.resources.youtube_gray
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import common.Height
import common.Width
import common.completeLink
import common.loadImage
import common.openInBrowser
import common.ui.MyTopBar
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyUnexpectedError
import common.ui.dialog.LoginDialog
import common.ui.dialog.MyDialog
import common.ui.theme.C_007456
import common.ui.theme.C_007456_20
import common.ui.theme.C_05AD00
import common.ui.theme.C_060606
import common.ui.theme.C_060606_44
import common.ui.theme.C_1A815A
import common.ui.theme.C_242424
import common.ui.theme.C_555555
import common.ui.theme.C_828282
import common.ui.theme.C_F7F7F7
import common.ui.theme.Montserrat
import common.ui.theme.Mulish
import common.ui.theme.White
import common.utils.UiText
import data.source.remote.dto.private_job.job_details.Details
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import models.Message
import models.enums.ShimmerEffectType
import presentation.my_wishlist.followed_company.FollowedCompanyViewModel
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel
import shared.getContext
import shared.showToast
import kotlinx.coroutines.launch

/**
 * Compares the index of the bottom-most visible item with the last index of the whole list. With
 * seven items and items 4 to 6 on screen, 6 == 7 - 1 gives true. If nothing is laid out, lastItem
 * is null, and null never equals an Int, so the result is false. With zero items the target is -1,
 * so the result is also false.
 */
fun LazyListState.isScrolledToTheEnd(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastItem?.index == layoutInfo.totalItemsCount - 1
}

/**
 * Returns the index of the bottom-most visible item, or null when no item is visible. The value
 * comes from layoutInfo, so it reflects the most recent layout pass, not a pending scroll.
 */
fun LazyListState.current(): Int? {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastItem?.index
}

/**
 * Composable entry point for the screen. It wires the details, wishlist and followed-company view
 * models together. The callbacks handle back, apply and login navigation; the apply callback is
 * only handed on to PrivateJobDetailsBottomBar.
 */
@Composable
fun PrivateJobDetails(
    jobId: Int,
    companyId: Int,
    title: String,
    showApply: Boolean,
    viewModel: PrivateJobDetailsViewModel,
    wishlistJobViewModel: WishlistJobViewModel,
    followedCompanyViewModel: FollowedCompanyViewModel,
    onBackPressed: () -> Unit,
    navigateToPrivateJobApply: (Int, String, String) -> Unit,
    navigateToAuth: () -> Unit
) {

    // This runs during composition, so these calls repeat on every recomposition until the view
    // model's state holds a non-null jobId. Once jobId is set, later recompositions skip the whole
    // block.
    if (viewModel.state.value.jobId == null) {
        viewModel.setJobId(jobId)
        // Asks the wishlist view model whether this job is saved, so the bottom bar can show its
        // state. The first argument 2 is the same one passed to the follow calls below.
        wishlistJobViewModel.jobInWishlist(2, jobId)

        // A companyId of 0 means no company was passed in, so no follow-status query is made.
        if (companyId != 0) {
            followedCompanyViewModel.companyInFollowed(2, companyId)
        }
    }

    // The selected tab is stored as its label text. These strings must match the labels in the tab
    // row exactly, because both TabItem and the scroll target compare by string equality.
    val selectedTab = remember { mutableStateOf("Job Description") }
    val isTopBarVisible = remember { mutableStateOf(false) }

    // One list state is shared by the LaunchedEffect below, the tab click handlers and the
    // LazyColumn. This is what lets tabs and scrolling affect each other.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // A plain map, not wrapped in remember, so every recomposition creates a new empty one. That
    // same instance is handed to all seven sections of the list.
    val itemHeights = mutableMapOf<Int, Int>()

    var scrollViewHeight = 0

    // Once a scroll settles the tab follows the list, whose end is the company profile.
    LaunchedEffect(listState.isScrollInProgress) {
        // If details have not loaded, the tab is left alone. When every item fits on screen, the
        // end is always visible, so a settled list selects "Company Profile" even while scrolled
        // to the top. A tab click that animates to item 6 ends with the end visible, so the choice
        // stays "Company Profile".
        if (!listState.isScrollInProgress && viewModel.state.value.details != null)
            selectedTab.value = if (listState.isScrolledToTheEnd()) "Company Profile" else "Job Description"
    }


    // Holds whether the login prompt is open. The MutableState itself is passed to
    // CompanyDetailsItemContent, so that section can open the dialog from deep inside the list.
    val showLoginDialog = remember { mutableStateOf(false) }
    if (showLoginDialog.value) {
        // Confirming first hides the dialog and then navigates, so the prompt is already closed
        // when the auth screen is reached.
        LoginDialog(
            onDismiss = {
                showLoginDialog.value = false
            },
            onConfirm = {
                showLoginDialog.value = false
                navigateToAuth()
            }
        )
    }



    // The top and bottom bars sit outside the loading/error/content branches, so they are drawn in
    // every state. Only the tab row waits for details.
    Scaffold(
        topBar = {
            Column {
                // The third argument is passed positionally after the two named ones.
                MyTopBar(
                    title = title,
                    onBackPressed = onBackPressed,
                    1.dp
                )
                // The tabs jump to the job description (the first item) or to the company profile
                // (the last item, index 6).
                if (viewModel.state.value.details != null) Row(Modifier.fillMaxWidth().background(White).padding(horizontal = 15.dp)) {
                    // A click selects the tab at once and then starts the scroll. When that scroll
                    // settles, the LaunchedEffect above sets the tab again from the list position,
                    // and it may pick the other tab.
                    listOf("Job Description", "Company Profile").forEach { tab ->
                        TabItem(tab, selectedTab.value) {
                            selectedTab.value = tab
                            // animateScrollToItem is a suspend call and the click lambda is not a
                            // coroutine, so it runs in a scope tied to this composition. That
                            // scope's coroutines are cancelled when the screen leaves.
                            scope.launch { listState.animateScrollToItem(if (tab == "Job Description") 0 else 6) }
                        }
                        // Twenty units of spacing follow every tab, including the last one.
                        Width(20)
                    }
                }
            }
        },
        bottomBar = {
            BottomAppBar(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = Color.White,
                cutoutShape = CircleShape,
                elevation = 30.dp,
                contentPadding = PaddingValues(horizontal = 0.dp)
            ) {
                // The bottom bar gets the view model, the apply flag, the wishlist view model and
                // both navigation callbacks. It is composed whatever the body below is showing.
                PrivateJobDetailsBottomBar(
                    viewModel, showApply, wishlistJobViewModel, navigateToPrivateJobApply,
                    navigateToAuth
                )
            }
        },
        backgroundColor = C_F7F7F7,
        content = { innerPadding ->
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {

                // Branch order sets priority. Loading beats an error, an error beats missing
                // details, and the list appears only when none of those hold. So an error stored
                // during a reload stays hidden behind the shimmer.
                when {
                    viewModel.state.value.isLoading -> {
                        LoaderShimmerEffect(
                            type = ShimmerEffectType.JobDetails
                        )
                    }

                    viewModel.state.value.responseError != null -> {
                        // The !! relies on this branch's own condition, which was checked just
                        // above.
                        MyDialog(viewModel.state.value.responseError!!)
                    }

                    // Reached when loading has finished with no error but no details either. The
                    // trailing 1 is passed positionally to EmptyMsg.
                    viewModel.state.value.details == null -> {
                        EmptyMsg(
                            title = getString(Strings.details_not_found),
                            message = getString(Strings.job_details_not_available_at_this_moment),
                            1
                        )
                    }

                    viewModel.state.value.details != null -> {
                        // The null checks below repeat on a value already known to be non-null
                        // here. Their elvis defaults turn missing fields into "-" (or 0 for id)
                        // before they go into the list-item type.
                        val details = viewModel.state.value.details!!

                        val applicationSiteUrl = details.applicationSiteUrl
                        val apply_deadline = viewModel.state.value.details?.deadlineDate ?: "-"
                        val id = viewModel.state.value.details?.id ?: 0
                        val job_id = viewModel.state.value.details?.jobId ?: "-"
                        val jobLocation = viewModel.state.value.details?.jobLocation ?: "-"
                        val job_title = viewModel.state.value.details?.jobTitle ?: "-"
                        // Unlike the other fields, the Bangla title gets no "-" default and is
                        // passed on as null when absent.
                        val job_title_bn = viewModel.state.value.details?.jobTitleBn
                        val posting_date = viewModel.state.value.details?.publishedDate ?: "-"
                        val name_en =
                            viewModel.state.value.details?.recruiterProfile?.companyName ?: "-"
                        val name_bn =
                            viewModel.state.value.details?.recruiterProfile?.companyNameBn ?: "-"
                        // The logo becomes an empty string rather than "-" when missing. It is
                        // later turned into an image URL, not shown as text.
                        val logo =
                            viewModel.state.value.details?.recruiterProfile?.logo.orEmpty()
                        // The recruiter profile built below uses the list DTO's own
                        // RecruiterProfile type, written fully qualified because it is not
                        // imported. Every field is copied from details with "-" fallbacks.
                        val slug = viewModel.state.value.details?.recruiterProfile?.slug ?: "-"
                        val website =
                            viewModel.state.value.details?.recruiterProfile?.website ?: "-"

                        // The arguments are positional and must follow PrivateJob's constructor
                        // order. The two nulls fill the second and third parameters, which details
                        // does not supply. This lets PrivateJobDetailsItemContent reuse the list
                        // item type.
                        val privateJob = PrivateJob(
                            applicationSiteUrl,
                            null,
                            null,
                            apply_deadline,
                            id,
                            job_id,
                            jobLocation,
                            job_title,
                            job_title_bn,
                            posting_date,
                            recruiterProfile = data.source.remote.dto.private_job.jobs_by_category_id.RecruiterProfile(
                                companyName = name_en,
                                companyNameBn = name_bn,
                                logo = logo,
                                slug = slug,
                                website = website
                            )
                        )

                        // The item order here fixes the indices the tabs scroll to. The first item
                        // is index 0 and the company section is the seventh, index 6. Adding or
                        // removing an item means updating the literal 6 in the tab handler.
                        LazyColumn(
                            modifier = Modifier
                                .padding(start = 15.dp, end = 15.dp)
                                .onGloballyPositioned {
                                    scrollViewHeight = it.size.height
                                },
                            state = listState,
                            content = {
                                item {
                                    // The header item is drawn by calling Content() inside
                                    // with(...) on the item-content object. The sections below are
                                    // instead invoked directly with the LazyItemScope passed as
                                    // this.
                                    with(PrivateJobDetailsItemContent(
                                        heights = itemHeights,
                                        job = privateJob,
                                        viewModel = viewModel,
                                    )) { Content() }
                                }
                                item {
                                    // Each section object gets the shared height map and the view
                                    // model, and reads its own part of the details from the view
                                    // model.
                                    PrivateJobContextSection(
                                        heights = itemHeights,
                                        viewModel = viewModel,
                                    )(this)
                                }
                                item {
                                    PrivateJobResponsibilitiesSection(
                                        heights = itemHeights,
                                        viewModel = viewModel,
                                    )(this)
                                }
                                item {
                                    PrivateJobExperienceSkillsSection(
                                        heights = itemHeights,
                                        viewModel = viewModel
                                    )(this)
                                }

                                item {
                                    PrivateJobOtherBenefitsSection(
                                        heights = itemHeights,
                                        viewModel = viewModel
                                    )(this)
                                }

                                item {
                                    PrivateJobApplicationProcessSection(
                                        heights = itemHeights,
                                        viewModel = viewModel
                                    )(this)
                                }

                                item {
                                    // The only section that gets the follow view model and the
                                    // login-dialog state. It is also the last item, which the
                                    // "Company Profile" tab and the end-of-list check both rely
                                    // on.
                                    CompanyDetailsItemContent(
                                        heights = itemHeights,
                                        viewModel = viewModel,
                                        followedCompanyViewModel = followedCompanyViewModel,
                                        showLoginDialog = showLoginDialog
                                    )(this)
                                }
                            }
                        )
                    }

                    else -> {
                        MyUnexpectedError()
                    }
                }
            }
        }
    )
}


/**
 * Card with a small tinted circular icon beside a bold title and a subtitle. The card is at least
 * 65dp tall, and it fills the width of whatever box the caller's modifier sizes.
 */
@Composable
fun DetailsItem(icon: ImageVector, title: String, subTitle: String, modifier: Modifier) {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        Card(
            modifier = Modifier
                .defaultMinSize(minHeight = 65.dp)
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Width(10)
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(C_007456_20, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // A 16dp icon centred in a 20dp circle filled with the light variant of the
                    // same green. The result is a thin ring of tint around the glyph.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = C_007456,
                        modifier = Modifier.size(16.dp)
                    )
                }
                Width(10)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = title,
                        color = C_242424,
                        style = Mulish.Bold.s12()
                    )
                    // Long subtitles stop at two lines and end with an ellipsis, so cards in one
                    // row keep a bounded height.
                    Text(
                        text = subTitle,
                        color = C_242424,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = Mulish.Medium.s11()
                    )
                }
            }
        }
    }
}


/**
 * A clickable label with a 3dp underline below it. It counts as selected when selectedTab equals
 * title exactly.
 */
@Composable
fun TabItem(title: String, selectedTab: String, onItemClick: () -> Unit) {
    Column(
        modifier =
        Modifier
            .height(50.dp)
            .clickable {
                onItemClick()
            },
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
    ) {
        // Selection changes both colour and weight. Unselected tabs use the 44 variant of the same
        // dark colour with a medium font.
        Text(
            text = title,
            color = if (selectedTab == title) C_060606 else C_060606_44,
            style = if (selectedTab == title) Montserrat.SemiBold.s15() else Montserrat.Medium.s15()
        )
        Height(5)
        // The underline width is estimated from character count at 7.9dp per character. "Job
        // Description" and "Company Profile" both have 15 characters, giving 118.5dp each.
        // Unselected tabs keep the bar but make it transparent, so the tab height does not jump
        // when the selection changes.
        Box(
            Modifier
                .height(3.dp)
                .width((title.length * 7.9).dp)
                .background(if (selectedTab == title) C_007456 else Color.Transparent)
        )
    }
}

@Composable
fun SectionTitle(title: String) {
    Text(text = title, style = Mulish.Bold.s16())
}

/**
 * The string is handed straight to Text, so any markup in it is drawn as literal characters rather
 * than interpreted.
 */
@Composable
fun JobContext(html: String) {
    Text(text = html)
}

/**
 * Draws the company card only when details is non-null; for null it emits nothing. showLoginDialog
 * is called when a signed-out user taps Follow.
 */
@Composable
fun CompanyDetails(
    details: Details?,
    followedCompanyViewModel: FollowedCompanyViewModel,
    showLoginDialog: () -> Unit
) {
    if (details != null) {

        // The follow flag is read from view model state during composition. A change to that state
        // recomposes the card and flips the button's colours, icon and label together.
        val followedCompanyState = followedCompanyViewModel.state.value

        val isFollowed =
            followedCompanyState.isSelectedCompanyInFollowed


        val uriHandler = LocalUriHandler.current
        val context = getContext()

        Card(
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp
        ) {
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The logo path goes through completeLink before loading, at 74dp. A missing logo
                // becomes an empty string and still goes through the same call.
                details.recruiterProfile?.logo.orEmpty().completeLink().loadImage(modifier = Modifier.size(74.dp))

                Height(10)

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        tint = C_05AD00,
                        modifier = Modifier.size(18.dp)
                    )
                    Width(7)
                    // Bangla falls back to the English name, then to "-". With companyNameBn null
                    // and companyName "Acme", both languages read "Acme". UiText then resolves the
                    // Message to a single display string.
                    val company_name =
                        Message(
                            en = details.recruiterProfile?.companyName ?: "-",
                            bn = details.recruiterProfile?.companyNameBn
                                ?: details.recruiterProfile?.companyName ?: "-"
                        )
                    Text(
                        text = UiText.DynamicString(company_name).asString(),
                        color = C_060606,
                        style = Mulish.Medium.s14()
                    )
                }

                Height(7)

                // The category name becomes an empty string when absent, so an empty Text still
                // takes up its line.
                Text(
                    text = details.jobUtilitiesCategory?.name.orEmpty(),
                    color = Color.Gray,
                    style = Mulish.Regular.s13()
                )

                Height(15)

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Four icons in fixed order: Facebook, LinkedIn, Twitter, YouTube. Each one is
                    // coloured when its URL is present and gray otherwise.
                    SocialIcon(
                        Res.drawable.facebook,
                        Res.drawable.facebook_gray,
                        details.recruiterProfile?.facebookUrl
                    )
                    Width(10)
                    SocialIcon(
                        Res.drawable.linkedin,
                        Res.drawable.linkedin_gray,
                        details.recruiterProfile?.linkedinUrl
                    )
                    Width(10)
                    SocialIcon(
                        Res.drawable.twitter,
                        Res.drawable.twitter_gray,
                        details.recruiterProfile?.twitterUrl
                    )
                    Width(10)
                    SocialIcon(
                        Res.drawable.youtube,
                        Res.drawable.youtube_gray,
                        details.recruiterProfile?.youtubeUrl
                    )

                }

                Height(25)

                Row(
                    modifier = Modifier.padding(horizontal = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The outlined "Company Profile" pill opens the recruiter website in a
                    // browser. It is drawn whether or not a website exists.
                    Box(
                        modifier =
                        Modifier
                            .height(40.dp)
                            .border(1.dp, C_007456, RoundedCornerShape(50.dp))
                            .clip(shape = RoundedCornerShape(50.dp))
                            .clickable {
                                // A null website makes the tap do nothing: no toast and no
                                // navigation.
                                details.recruiterProfile?.website?.let {
                                    it.openInBrowser(
                                        context = context,
                                        uriHandler = uriHandler
                                    )
                                }

                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier =
                            Modifier.padding(horizontal = 20.dp)
                        ) {
                            Text(
                                text = "Company Profile",
                                color = C_828282,
                                style = Mulish.Medium.s14()
                            )
                        }
                    }

                    Width(20)

                    // The Follow pill is filled green with white content when followed, and white
                    // with green outline and icon when not. The background is drawn with
                    // CircleShape before the rounded border and clip are applied.
                    Box(
                        modifier = Modifier
                            .height(40.dp)
                            .background(
                                if (isFollowed) C_007456 else White,
                                CircleShape
                            )
                            .border(1.dp, C_007456, RoundedCornerShape(50.dp))
                            .clip(shape = RoundedCornerShape(50.dp))
                            .clickable {
                                // The login check happens at tap time, so signing in elsewhere
                                // enables following without rebuilding this card.
                                if (AppStateManager.isLogin.value) {
                                    // The update uses the same first argument 2 as the initial
                                    // follow query in PrivateJobDetails. A missing recruiterId is
                                    // sent as 0.
                                    followedCompanyViewModel.updateItemInCompany(
                                        2,
                                        details.recruiterId ?: 0
                                    )
                                } else {
                                    showLoginDialog()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier =
                            Modifier.padding(horizontal = 20.dp)
                        ) {
                            Icon(
                                imageVector = if (isFollowed) Icons.Filled.Check else Icons.Filled.Add,
                                contentDescription = null,
                                tint = if (isFollowed) White else C_007456,
                                modifier = Modifier.size(18.dp)
                            )
                            Width(7)
                            Text(
                                text = if (isFollowed) "Followed" else "Follow",
                                color = if (isFollowed) White else C_828282,
                                style = Mulish.Medium.s14()
                            )
                        }
                    }

                }

                // The description and its 30-unit gap above appear only when both the profile and
                // its description exist. The !! below relies on this check.
                if (details.recruiterProfile?.businessDescription != null) {
                    Height(30)

                    Text(
                        text = details.recruiterProfile!!.businessDescription!!,
                        style = Mulish.Medium.s14()
                    )
                }

                Height(30)

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Each item takes weight 1f, so a pair splits the row into equal halves. The
                    // single Location item further down takes the whole row.
                    CompanyDetailsItem(
                        title = getString(Strings.founded_in),
                        value = details.recruiterProfile?.establishmentYear ?: "-",
                        modifier = Modifier.weight(1f)
                    )
                    CompanyDetailsItem(
                        title = getString(Strings.company_size),
                        value = details.recruiterProfile?.companySize ?: "-",
                        modifier = Modifier.weight(1f)
                    )
                }

                Height(15)

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CompanyDetailsItem(
                        title = getString(Strings.email),
                        value = details.recruiterProfile?.contactPersonEmail ?: "-",
                        modifier = Modifier.weight(1F)
                    )
                    CompanyDetailsItem(
                        title = getString(Strings.phone),
                        value = details.recruiterProfile?.contactPersonPhone ?: "-",
                        modifier = Modifier.weight(1F)
                    )
                }

                Height(15)

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The address follows the same fallback as the company name: Bangla, then
                    // English, then "-".
                    val address =
                        Message(
                            en = details.recruiterProfile?.address ?: "-",
                            bn = details.recruiterProfile?.addressBn
                                ?: details.recruiterProfile?.address ?: "-"
                        )

                    CompanyDetailsItem(
                        title = "Location",
                        value = UiText.DynamicString(address).asString(),
                        modifier = Modifier.weight(1F)
                    )
                }

            }
        }
    }
}


/**
 * A title above a value, both left-aligned inside a box that the caller sizes through modifier.
 * The value is drawn in green when isGreen is true and in gray otherwise.
 */
@Composable
fun CompanyDetailsItem(title: String, value: String, isGreen: Boolean = false, modifier: Modifier) {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = title,
                style = Montserrat.Medium.s13()
            )
            Height(7)
            Text(
                text = value,
                color = if (isGreen) C_1A815A else C_555555,
                style = Montserrat.Regular.s13()
            )
        }
    }
}

/**
 * One row per string: a bullet, an 8dp gap, then the text. Each row is padded by 8dp on all sides.
 * An empty list draws nothing.
 */
@Composable
fun BulletList(list: List<String>) {
    list.forEach { step ->
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text("\u2022", style = MaterialTheme.typography.body1)
            Spacer(modifier = Modifier.width(8.dp))
            Text(step)
        }
    }
}


/**
 * The image is chosen by whether link is null, and so is the tap action. A present link opens in a
 * browser; a missing one shows a gray icon and a toast on tap.
 */
@Composable
fun SocialIcon(
    imageResource: DrawableResource,
    inactiveImageResource: DrawableResource,
    link: String?
) {
    val context = getContext()
    val uriHandler = LocalUriHandler.current

    // Both the colored and gray images are clipped to a rounded 30dp square, so the tap ripple
    // follows the same shape.
    Image(
        painter = painterResource(
            if (link != null) imageResource else inactiveImageResource
        ),
        contentDescription = null,
        modifier = Modifier
            .size(30.dp)
            .clip(shape = RoundedCornerShape(30.dp))
            .clickable {
                if (link != null) {
                    link.openInBrowser(
                        context = context,
                        uriHandler = uriHandler
                    )
                } else {
                    showToast(
                        context = context,
                        text = "Link not available"
                    )
                }
            }
    )
}

/**
 * Draws a white rounded panel titled "Apply Procedure". It lists each entry of applyMedial as a
 * bulleted key with its value indented beneath.
 */
@Composable
fun ApplyProcess(applyMedial: Map<String, String>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(White, RoundedCornerShape(10.dp))
            .padding(15.dp)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Apply Procedure",
                style = Mulish.Bold.s16()
            )
            Height(10)

            // An empty map shows a placeholder in the same bold style as the heading.
            if (applyMedial.isEmpty()) {
                Text(
                    text = "No Procedure Available",
                    style = Mulish.Bold.s16()
                )
            } else {
                // Entries appear in the map's iteration order. The value is indented by four
                // spaces under its key, and each pair is followed by 10 units of spacing,
                // including the last.
                applyMedial.forEach { (key, value) ->
                    Text(
                        text = "\u2022 $key",
                        style = Mulish.Medium.s14()
                    )
                    Height(3)
                    Text(
                        text = "    $value",
                        style = Mulish.Regular.s13()
                    )
                    Height(10)
                }
            }
        }

    }
}
