/*
 * Builds the profile tab's content from the state of ProfileScreenViewModel: a header card, two
 * status badges, a card for result verification and a card of profile section links. Every shown
 * value is read from viewModel.state.value when the content composes; the class keeps no state of
 * its own. Each tappable entry only calls one of the navigation lambdas passed to the constructor,
 * so the caller decides where each tap leads. Elements are emitted in code order, with Height and
 * Width calls between them.
 */
package presentation.profile

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.general_user
import dorronix.composeapp.generated.resources.premium_icon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.theme.C_23D476
import common.ui.theme.C_474747
import common.ui.theme.C_D4D4D4
import common.ui.theme.C_E5C526
import common.ui.theme.white

/**
 * The seven lambdas are held without change and called only from click handlers, never while
 * composing.
 */
class ProfileScreenItemContent(
    private val viewModel: ProfileScreenViewModel,
    private val navigateToPackageList: () -> Unit,
    private val navigateToVerifyResult: () -> Unit,
    private val navigateToOverview: () -> Unit,
    private val navigateToPersonalInformation: () -> Unit,
    private val navigateToEducationAdnTraining: () -> Unit,
    private val navigateToEmployment: () -> Unit,
    private val navigateToOtherDetails: () -> Unit,
) {
    /**
     * Because invoke is an operator, a caller can use an instance like a function, passing it a
     * LazyItemScope; with makes that scope the receiver of the body.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) = with(lazyItemScope) {
        Height(25)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 15.dp
                ),
            backgroundColor = white,
            elevation = 4.dp
        ) {
            // Each missing field has a fallback. The name falls back to "-". The subtitle tries
            // profileHeadline, then email, then "-", so a null headline and an email "a@b" show
            // "a@b". A null image is passed as an empty string.
            Profile(
                name = viewModel.state.value.jobSeekerProfileDetails.nameEnglish ?: "-",
                subtitle = viewModel.state.value.jobSeekerProfileDetails.profileHeadline
                    ?: viewModel.state.value.jobSeekerProfileDetails.email ?: "-",
                isLoading = viewModel.state.value.isLoadingDetails,
                imageUrl = viewModel.state.value.jobSeekerProfileDetails.image.orEmpty()
            )
        }

        Height(10)

        Divider(
            modifier = Modifier
                .padding(
                    horizontal = 15.dp
                )
        )
        Height(20)

        // Both badges use weight(1f), so after the 10 spacing they split the rest of the row's
        // width equally.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 15.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // isPremium picks this badge's title, icon and text colour together. A tap always opens
            // the package list, for premium and general users alike.
            CardItems(
                name = if (viewModel.state.value.jobSeekerProfileDetails.isPremium) getString(
                    Strings.premium_user
                ) else getString(Strings.general_user),
                resource = if (viewModel.state.value.jobSeekerProfileDetails.isPremium) Res.drawable.premium_icon else Res.drawable.general_user,
                icon = Icons.Default.VerifiedUser,
                textColor = if (!viewModel.state.value.jobSeekerProfileDetails.isPremium) C_D4D4D4 else C_E5C526,
                iconColor = C_474747,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = {
                        navigateToPackageList()
                    }),
            )

            Width(10)

            // The verified badge has no resource argument and no click handler. profileVerified
            // false gives C_D4D4D4 text with a Color.Gray icon, and true gives C_23D476 text with
            // a C_474747 icon.
            CardItems(
                name =getString(Strings.profile_verified),
                icon = Icons.Default.VerifiedUser,
                textColor = if (!viewModel.state.value.jobSeekerProfileDetails.profileVerified) C_D4D4D4 else C_23D476,
                iconColor = if (!viewModel.state.value.jobSeekerProfileDetails.profileVerified) Color.Gray else C_474747,
                modifier = Modifier
                    .weight(1f),
            )
        }


        Height(20)

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 15.dp
                ),
            backgroundColor = white,
            elevation = 4.dp
        ) {
            // The subtitle is a fixed literal, not taken from Strings like the title. The click
            // calls navigateToVerifyResult without checking isPremium.
            ProfileItem(
                title = getString(Strings.result_verified_ssc_hsc),
                subtitle = "Only for premium user",
                onClick = {
                    navigateToVerifyResult()
                },
                hideDivider = true,
                icon = Icons.Default.VerifiedUser,
            )
        }


        Height(5)

        // This card is padded 15.dp on all sides and has no fillMaxWidth, unlike the cards above
        // that pad only horizontally and fill the width.
        Card(
            modifier = Modifier
                .padding(
                    15.dp
                ),
            backgroundColor = white,
            elevation = 4.dp
        ) {
            // The links are listed top to bottom, each ProfileItem mapped to its own navigation
            // lambda. Reordering the calls changes the order on screen.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Like the next three links, this one leaves hideDivider at the ProfileItem
                // default.
                ProfileItem(
                    title = getString(Strings.overview),
                    onClick = {
                        navigateToOverview()
                    })

                ProfileItem(
                    title = getString(Strings.personal_information),
                    onClick = {
                        navigateToPersonalInformation()
                    },
                )

                ProfileItem(
                    title = getString(Strings.education_training),

                    onClick = {
                        navigateToEducationAdnTraining()
                    },
                )

                ProfileItem(
                    title = getString(Strings.employment),
                    onClick = {
                        navigateToEmployment()
                    },
                )

                // Only this last link passes hideDivider = true.
                ProfileItem(
                    title = getString(Strings.other_details),
                    onClick = {
                        navigateToOtherDetails()
                    },
                    hideDivider = true
                )
            }
        }
    }
}
