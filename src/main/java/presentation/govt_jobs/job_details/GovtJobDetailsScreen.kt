/*
 * Shows one government job's details and wires three view models together: the screen seeds them
 * once, then reads the details state on every recomposition to pick between a shimmer loader, an
 * error dialog, an empty message or a single-item list. Missing fields of the fetched job are
 * replaced with display fallbacks and rebuilt into a GovtJob with its organization before being
 * handed to GovtJobDetailsItem, together with the follow flag and a shared login-dialog flag. The
 * bottom bar appears only once loading ends. JobDeadline, JobDeadlineItem and OtherInfo are small
 * layout helpers for a two-column date card and a titled text block.
 */
package presentation.govt_jobs.job_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.getLocalDateTime
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.MyUnexpectedError
import common.ui.dialog.LoginDialog
import common.ui.dialog.MyDialog
import common.ui.theme.C_007456
import common.ui.theme.C_007456_20
import common.ui.theme.C_E9E9E9
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob
import data.source.remote.dto.govt_job_org.org_jobs.JobUtilitiesGovtOrganization

import models.enums.ShimmerEffectType

import presentation.my_wishlist.followed_company.FollowedCompanyViewModel
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

import shared.getContext

@Composable
fun GovtJobDetailsScreen(
    jobId: Int,
    companyId: Int,
    title: String,
    viewModel: GovtJobDetailsViewModel,
    wishlistJobViewModel: WishlistJobViewModel,
    followedCompanyViewModel: FollowedCompanyViewModel,
    onBackPressed: () -> Unit,
    navigateToAuth: () -> Unit,
) {
    val context = getContext()

    // Composables re-run on every recomposition, so the setup calls are guarded by the details
    // state having no job id; once the state carries an id, later recompositions skip the wishlist
    // and follow lookups.
    if (viewModel.state.value.jobId == null) {
        viewModel.setJobId(jobId)

        wishlistJobViewModel.jobInWishlist(1, jobId)

        // A companyId of 0 is treated as no company, so the follow lookup is skipped; for example,
        // a job opened with companyId 0 only gets the wishlist check.
        if (companyId != 0)
            followedCompanyViewModel.companyInFollowed(1, companyId)
    }

    // Login Dialog
    val showLoginDialog = remember { mutableStateOf(false) }
    // The flag is remembered so it survives recompositions, and it is also passed to
    // GovtJobDetailsItem, which can raise it; dismissing only clears it, while confirming clears
    // it before navigating to auth so the dialog is gone on return.
    if (showLoginDialog.value) {
        LoginDialog(
            onDismiss = { showLoginDialog.value = false },
            onConfirm = {
                showLoginDialog.value = false
                navigateToAuth()
            }
        )
    }

    Scaffold(
        modifier = Modifier,
        topBar = { MyTopBar(title, onBackPressed) },
        bottomBar = {
            if (!viewModel.state.value.isLoading) {
                // The bar content is built by govtJobDetailsBottomBarContent from the details and
                // wishlist view models plus navigateToAuth, and horizontal content padding is
                // zeroed so that content controls its own spacing.
                BottomAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color.White,
                    cutoutShape = CircleShape,
                    elevation = 30.dp,
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    content = govtJobDetailsBottomBarContent(viewModel, wishlistJobViewModel, navigateToAuth)
                )
            }
        }
    )
    { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {

            // The branch order sets priority: while loading, the shimmer wins even if an error or
            // old details exist, and an error dialog is shown before the null-details check, so a
            // failed request shows the dialog rather than the empty message.
            if (viewModel.state.value.isLoading)
                LoaderShimmerEffect(ShimmerEffectType.JobDetails)
            else if (viewModel.state.value.responseError != null)
                MyDialog(viewModel.state.value.responseError!!)
            else if (viewModel.state.value.details == null)
                EmptyMsg(
                    getString(Strings.details_not_found),
                    getString(Strings.job_details_not_available_at_this_moment),
                    1
                )
            else if (viewModel.state.value.details != null) {

                // Text fields fall back to "-" and numeric fields to 0 so the item never receives
                // nulls, except jobTitleBn, which stays nullable; for example, a missing
                // deadlineDate becomes "-" and reaches JobDeadline as that string.
                val applicationSite = viewModel.state.value.details?.applicationSite ?: "-"
                val deadlineDate = viewModel.state.value.details?.deadlineDate ?: "-"
                val id = viewModel.state.value.details?.id ?: 0
                val jobCode = viewModel.state.value.details?.jobId ?: "-"
                val jobTitle = viewModel.state.value.details?.jobTitle ?: "-"
                val jobTitleBn = viewModel.state.value.details?.jobTitleBn
                // The organization may be absent, in which case its id falls back to 0.
                val organization = viewModel.state.value.details?.jobUtilitiesGovtorganization
                val organizationId = organization?.id ?: 0
                val publishedDate = viewModel.state.value.details?.publishedDate ?: "-"
                val vacancy = viewModel.state.value.details?.vacancy ?: "-"
                val viewCount = viewModel.state.value.details?.viewCount ?: 0
                // Organization text fields fall back to an empty string rather than "-", so absent
                // organization data renders as blank instead of a dash.
                val name = viewModel.state.value.details?.jobUtilitiesGovtorganization?.name ?: ""
                val nameBn = viewModel.state.value.details?.jobUtilitiesGovtorganization?.nameBn ?: ""
                val shortName = viewModel.state.value.details?.jobUtilitiesGovtorganization?.shortName ?: ""
                val logo = viewModel.state.value.details?.jobUtilitiesGovtorganization?.logo ?: ""
                val website = viewModel.state.value.details?.jobUtilitiesGovtorganization?.website ?: ""
                val details = viewModel.state.value.details?.jobUtilitiesGovtorganization?.details ?: ""

                // The organization's id is not passed here; the job carries it separately through
                // organizationId, which is 0 when the organization is absent.
                val organizationWithFallbacks =
                    JobUtilitiesGovtOrganization(
                        logo = logo,
                        name = name,
                        nameBn = nameBn,
                        shortName = shortName,
                        website = website,
                        details = details,
                    )

                // Arguments are positional, so their order must match the GovtJob constructor
                // exactly; swapping two String fields such as jobCode and jobTitle would still
                // compile but show the wrong text, and the seventh argument is passed as null.
                val job =
                    GovtJob(
                        id,
                        jobCode,
                        jobTitle,
                        jobTitleBn,
                        applicationSite,
                        vacancy,
                        null,
                        publishedDate,
                        deadlineDate,
                        viewCount,
                        organizationId,
                        organizationWithFallbacks,
                    )

                // Reading the followed state here makes the item recompose when the follow status
                // changes, without the item having to observe that view model itself.
                val isCompanyInFollowed = followedCompanyViewModel.state.value.isSelectedCompanyInFollowed

                // Only horizontal padding of 15dp is applied, leaving the top and bottom edges
                // flush with the scaffold's padded area.
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 15.dp,
                            top = 0.dp,
                            end = 15.dp,
                            bottom = 0.dp
                        ),
                ) {
                    item {
                        GovtJobDetailsItem(
                            govtJobItem = job,
                            isCompanyFollowed = isCompanyInFollowed,
                            viewModel = viewModel,
                            context = context,
                            followedCompanyViewModel = followedCompanyViewModel,
                            showLoginDialog = showLoginDialog,
                        )
                    }
                }
            }
            else
                MyUnexpectedError()
        }
    }
}

/**
 * Shows a 70dp rounded card with a 1dp border, split into published and deadline halves; the clip
 * comes before the background so the white fill follows the rounded corners.
 */
@Composable
internal fun JobDeadline(startDate: String, endDate: String) =
    Box(
        Modifier
            .height(70.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(white)
            .border(1.dp, C_E9E9E9, RoundedCornerShape(10.dp))
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both halves use weight 1f, so each takes half the row width whatever the length of
            // its date text, keeping the divider centered.
            Box(Modifier.weight(1f)) {
                JobDeadlineItem(
                    title = "Published Date",
                    value = startDate
                )
            }

            // The divider fills the row's height, which the 70dp card bounds, and is 1dp wide so
            // it draws a vertical rule between the halves.
            Divider(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
            )

            Box(Modifier.weight(1f)) {
                JobDeadlineItem(
                    title = "Deadline",
                    value = endDate
                )
            }
        }
    }

/**
 * Lays out a calendar icon inside a 25dp tinted circle, then a title and a date stacked in a
 * column, with 10 and 15 spacer units before and after the icon.
 */
@Composable
private fun JobDeadlineItem(title: String, value: String) =
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Width(10)

        Box(
            modifier = Modifier
                .size(25.dp)
                .background(C_007456_20, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = Icons.Default.CalendarMonth,
                contentDescription = null,
                tint = C_007456
            )
        }

        Width(15)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier,
                text = title,
                style = Mulish.Medium.s14()
            )
            Height(2)
            // The value is passed through getLocalDateTime, so callers hand over the raw date
            // string and formatting happens here.
            Text(
                text = value.getLocalDateTime(),
                style = Mulish.Regular.s10()
            )
        }
    }

/**
 * Stacks a bold black 14 title over the body with a 7-unit gap; the body's look comes entirely
 * from the caller's style, so callers choose how long text is rendered.
 */
@Composable
internal fun OtherInfo(title: String, body: String, style: TextStyle) =
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            modifier = Modifier,
            text = title,
            color = black,
            style = Mulish.Bold.s14()
        )
        Height(7)
        Text(
            text = body,
            style = style
        )
    }
