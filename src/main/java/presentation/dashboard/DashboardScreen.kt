/*
 * Builds a job seeker's dashboard from the view model's state: a top bar with a back action, a
 * premium-status banner, and a two-by-two grid of counter cards. DashboardScreen reads every value
 * from viewModel.state.value while composing and sends nothing back to the view model. Its only
 * outputs are the callbacks wired to the top bar and the cards. The banner and the cards follow
 * separate loading flags, so one area can show shimmer placeholders while the other already shows
 * data. Each card is drawn by DashboardItem, which gets its count, colours, loading flag and click
 * handler from the caller.
 */
package presentation.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.c_007456
import common.ui.theme.c_1967D2
import common.ui.theme.c_1967D2_20
import common.ui.theme.c_34A853
import common.ui.theme.c_34A853_20
import common.ui.theme.c_C6584C
import common.ui.theme.c_C6584C_20
import common.ui.theme.c_F9AB00
import common.ui.theme.c_F9AB00_20
import common.ui.theme.white

import models.enums.ShimmerEffectType

/**
 * onBackPressed goes only to the top bar, and each navigate callback is bound to exactly one
 * card's click.
 */
@Composable
fun DashboardScreen(
    viewModel: DashboardScreenViewModel,
    onBackPressed: () -> Unit,
    navigateToAppliedJob: () -> Unit,
    navigateToWishlistJob: () -> Unit,
    navigateToFollowedCompany: () -> Unit,
) {
    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.dashboard),
                onBackPressed = onBackPressed,
                elevation = 2.dp
            )
        }
    ) { paddingValues ->
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(paddingValues)
        ) {
            // Everything sits in a single item, so the banner and the card grid scroll together as
            // one block.
            LazyColumn {
                item {
                    // The banner takes one of three branches in order: loading beats an error, and
                    // an error beats the normal text. When responseError is set, MyDialog takes
                    // the banner's place, and the !! on it rests on this same null check. The card
                    // rows are outside this if chain, so they still compose in every branch.
                    if (viewModel.state.value.isLoadingUserDetails) {
                        // Loading
                        LoaderShimmerEffect(height = 52.dp, horizontalPadding = 0.dp)
                    } else if (viewModel.state.value.responseError != null) {
                        // Error
                        MyDialog(
                            message = viewModel.state.value.responseError!!
                        )
                    } else {
                        // normal
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(52.dp)
                                .background(c_007456)
                        ) {
                            // For premium users, the expiry text is cut at the first dot and every
                            // T is replaced with a space. A value shaped like
                            // yyyy-MM-ddTHH:mm:ss.SSS is shown as yyyy-MM-dd HH:mm:ss. A value
                            // with no dot is kept whole before the replace.
                            Text(
                                text = if (!viewModel.state.value.jobSeekerProfileDetails.isPremium) {
                                    getString(Strings.you_are_not_a_premium_member)
                                } else {
                                    "${getString(Strings.you_are_a_premium_user_your_premium_pack_will_expire_at)} ${
                                        viewModel.state.value.jobSeekerProfileDetails.packageExpiredAt!!.split(
                                            "."
                                        ).first().replace("T", " ")
                                    }"
                                },
                                style = Mulish.SemiBold.s14(),
                                color = white,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    Height(12)

                    // Both cards in each row get weight(1f), so they split equally the width left
                    // after the 15dp padding on each side and the spacer between them.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 15.dp)
                    ) {
                        // Counts fall back to 0 when details is null. While
                        // isLoadingJobSeekerTotalList is true, the card shows a shimmer instead,
                        // so the 0 appears only once loading has ended without details.
                        DashboardItem(
                            title = getString(Strings.applied_job),
                            count = viewModel.state.value.jobSeekerTotalListDto.details?.totalApplied
                                ?: 0,
                            icon = Icons.Default.Work,
                            iconColor = c_1967D2,
                            iconBackground = c_1967D2_20,
                            loading = viewModel.state.value.isLoadingJobSeekerTotalList,
                            modifier = Modifier.weight(1f),
                            onPressed = navigateToAppliedJob
                        )
                        Width(10)
                        // All four cards receive the same loading flag, so they switch between
                        // shimmer and number together.
                        DashboardItem(
                            title = getString(Strings.shortlisted),
                            count = viewModel.state.value.jobSeekerTotalListDto.details?.totalShortListed
                                ?: 0,
                            icon = Icons.Default.FilterAlt,
                            iconColor = c_F9AB00,
                            iconBackground = c_F9AB00_20,
                            loading = viewModel.state.value.isLoadingJobSeekerTotalList,
                            modifier = Modifier.weight(1f),
                            onPressed = {

                            }
                        )
                    }
                    Height(10)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 15.dp)
                    ) {
                        DashboardItem(
                            title = getString(Strings.job_wishlisted),
                            count = viewModel.state.value.jobSeekerTotalListDto.details?.totalJobWishlisted
                                ?: 0,
                            icon = Icons.Default.Bookmark,
                            iconColor = c_C6584C,
                            iconBackground = c_C6584C_20,
                            loading = viewModel.state.value.isLoadingJobSeekerTotalList,
                            modifier = Modifier.weight(1f),
                            onPressed = navigateToWishlistJob
                        )
                        Width(10)
                        // Each card is given a pair of colours: iconColor tints the icon and the
                        // number, and iconBackground fills the icon's tile.
                        DashboardItem(
                            title = getString(Strings.company_followed),
                            count = viewModel.state.value.jobSeekerTotalListDto.details?.totalFollowedOrganization
                                ?: 0,
                            icon = Icons.Default.Business,
                            iconColor = c_34A853,
                            iconBackground = c_34A853_20,
                            loading = viewModel.state.value.isLoadingJobSeekerTotalList,
                            modifier = Modifier.weight(1f),
                            onPressed = navigateToFollowedCompany
                        )
                    }
                    Height(15)
                }
            }
        }
    }
}

/**
 * title and count have defaults, but every call in DashboardScreen passes both. The caller's
 * modifier comes first, so the Row's weight is kept before the fixed height and the click handling
 * are added.
 */
@Composable
private fun DashboardItem(
    title: String = "", count: Int = 0,
    icon: ImageVector, iconColor: Color, iconBackground: Color,
    modifier: Modifier,
    loading: Boolean,
    onPressed: () -> Unit
) {
    // The whole 130dp card is the click target, because clickable is set on the card's own
    // modifier.
    Card(
        modifier = modifier
            .height(130.dp)
            .clickable(onClick = onPressed),
        elevation = 4.dp,
        backgroundColor = white
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp)
        ) {
            // The icon sits on a 46dp tile rounded by 8dp. contentDescription is null, so
            // accessibility services skip the icon and rely on the title text.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(46.dp)
                    .background(iconBackground, shape = RoundedCornerShape(8.dp))
            ) {
                Icon(
                    imageVector = icon,
                    tint = iconColor,
                    contentDescription = null
                )
            }

            Width(7)

            // fillMaxWidth gives the column the rest of the row after the icon, and Alignment.End
            // pushes the count and the title to the card's right side.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxWidth()
            ) {

                // While loading, only the number is swapped for a 30 by 20 dp shimmer. The title
                // below is always drawn, so the card keeps its label during loading.
                if (loading) {
                    LoaderShimmerEffect(
                        type = ShimmerEffectType.Custom,
                        height = 20.dp, width = 30.dp
                    )
                } else {
                    // The number uses the same colour as its icon.
                    Text(
                        text = count.toString(),
                        color = iconColor,
                        textAlign = TextAlign.End,
                        style = Mulish.SemiBold.s20()
                    )
                }

                Height(5)

                Text(
                    text = title,
                    textAlign = TextAlign.End
                )
            }

            Width(10)
        }
    }
}
