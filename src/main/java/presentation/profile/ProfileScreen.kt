/*
 * Draws a profile screen with a top bar over a lazy list, along with reusable pieces: a clickable
 * menu row, a header showing an avatar, name and subtitle, and a card showing an image or an icon.
 * ProfileScreen takes no layout decisions of its own. It hands the view model and all navigation
 * callbacks to ProfileScreenItemContent and runs the result inside a single list item. The
 * header's copyable ID row reads the shared AppStateManager token rather than a parameter, so it
 * appears or disappears with that global state. A loading flag swaps the header text for shimmer
 * placeholders.
 */
package presentation.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import common.Height
import common.Width
import common.completeLink
import common.loadImage
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.theme.C_23D476
import common.ui.theme.C_3174FE
import common.ui.theme.C_828282
import common.ui.theme.C_B4B4B3
import common.ui.theme.Mulish
import common.ui.theme.white
import models.enums.ShimmerEffectType
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import shared.copyToClipboard
import shared.getContext

@Composable
fun ProfileScreen(
    viewModel: ProfileScreenViewModel,
    onBackPressed: () -> Unit,
    navigateToVerifyResult: () -> Unit,
    navigateToOverview:() -> Unit,
    navigateToPersonalInformation: () -> Unit,
    navigateToEducationAdnTraining: () -> Unit,
    navigateToEmployment: () -> Unit,
    navigateToOtherDetails: () -> Unit,
    navigateToPackageList: () -> Unit
) {
    // The Scaffold passes innerPadding for the top bar, and the Box applies it so the list content
    // starts below the bar instead of under it.
    Scaffold(
        topBar = {
            MyTopBar(title = getString(Strings.profile) , onBackPressed = onBackPressed)
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                LazyColumn {
                    // All profile content sits in one list item, so the list never has more than
                    // one entry; ProfileScreenItemContent returns something that is invoked with
                    // this item's scope.
                    item {
                        // Arguments are positional, so this order must match ProfileScreenItemContent's
                        // parameter order; the package-list callback comes second here, unlike in
                        // this function's own parameter list.
                        ProfileScreenItemContent(viewModel,navigateToPackageList,navigateToVerifyResult,navigateToOverview,navigateToPersonalInformation,navigateToEducationAdnTraining,navigateToEmployment,navigateToOtherDetails)(this)
                    }
                }
            }
        }
    )
}


/**
 * Shows one menu row with an optional leading icon, a title, an optional smaller grey subtitle and
 * a trailing arrow, and draws a divider below unless hideDivider is true.
 */
@Composable
fun ProfileItem(title: String,subtitle:String? = null, onClick: () -> Unit, hideDivider: Boolean = false,icon: ImageVector? = null) {
    Column {
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(start = 25.dp, top = 19.dp, end = 20.dp, bottom = 19.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon, both the icon and its 20-unit gap are skipped, so the title lines
            // up at the 25 dp start padding.
            icon?.let {
                Icon(it, contentDescription = null, tint = C_23D476)
                Width(20)
            }
            Column{
                Text(
                    text = title,
                    style = Mulish.Bold.s14(),
                )
                subtitle?.let {
                    Text(
                        text = it,
                        style = Mulish.Bold.s10().copy(color = C_828282),
                    )
                }
            }

            // The weighted spacer takes up the remaining width and pushes the arrow to the far end
            // of the row.
            Spacer(Modifier.weight(1f))

            Icon(
                Icons.Default.ArrowForwardIos ,
                contentDescription = "profile_menu_icon",
                modifier = Modifier.size(16.dp),
                tint = C_3174FE,
            )

        }
        if (!hideDivider) {
            Divider()
        }
    }
}

/**
 * The defaults are a "-" name with isLoading true, so a call with no arguments shows shimmer bars
 * rather than text.
 */
@Composable
fun Profile(
    name: String = "-",
    subtitle:String = "",
    imageUrl: String = "",
    isLoading: Boolean = true
    ){
    val context = getContext()
    Box(
        modifier = Modifier
            .background(color = white, shape = RoundedCornerShape(7.dp))
            .padding(horizontal = 15.dp, vertical = 20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(C_B4B4B3)
                    ,
                contentAlignment = Alignment.Center
            ) {
                // An empty URL shows a grey person icon on the grey square; any other value goes
                // through completeLink and then loadImage.
                if (imageUrl.isEmpty()) {
                    Icon(
                        Icons.Default.Person,
                        contentDescription = "person",
                        tint = Color.Gray
                    )
                } else {
                    imageUrl.completeLink().loadImage()
                }
            }
           Width(20)
            Column {
               // While loading, bars of 130x20 dp and 100x18 dp take the place of the name and
               // subtitle, and neither argument is shown.
               if (isLoading) {
                   LoaderShimmerEffect(
                       type = ShimmerEffectType.Custom,
                       height = 20.dp,
                       width = 130.dp,
                   )
                   LoaderShimmerEffect(
                       type = ShimmerEffectType.Custom,
                       height = 18.dp,
                       width = 100.dp,
                   )
               }else{
                   Text(text = name , style = Mulish.Bold.s16())
                   Text(text = subtitle, color = Color.Gray, style = Mulish.Regular.s12())
                   // The copyable ID row is shown only for a signed-in job seeker
                   AppStateManager.tokenData.value?.jobSeekerId?.let {
                       Height(5)
                       Row(
                           modifier = Modifier.clickable {
                               // The click handler reads the token again at tap time instead of
                               // using the value captured when the row was composed.
                               val tokenData = AppStateManager.tokenData.value!!
                               copyToClipboard(context, tokenData.jobSeekerId!!)
                           },
                           verticalAlignment = Alignment.CenterVertically
                       ) {
                           Text(
                               text = "Careerly ID: ${AppStateManager.tokenData.value!!.jobSeekerId}",
                               color = Color.Black,
                               style = Mulish.Medium.s11()
                           )
                           Width(10)
                           Icon(
                               Icons.Default.ContentCopy, contentDescription = null,
                               modifier = Modifier.size(10.dp), tint = Color.Black
                           )
                       }
                   }

               }
            }

            // The trailing weighted spacer fills the rest of the header row after the avatar and
            // text column.
            Spacer(Modifier.weight(1f))

        }
    }
}

/**
 * Shows a white elevated card holding either a drawable resource or a tinted icon, followed by a
 * coloured label; icon is required even when a resource is given.
 */
@Composable
fun CardItems(name:String, resource: DrawableResource? = null, icon: ImageVector, iconColor:Color, textColor:Color, modifier: Modifier){
    Card (modifier = modifier,
        backgroundColor = white, elevation = 4.dp){
        Row (modifier = Modifier.padding(20.dp),verticalAlignment = Alignment.CenterVertically){
            Width(8)
            // The let block returns Unit, which is non-null, so the elvis branch draws the Icon
            // only when resource is null, and a supplied resource always wins.
            resource?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                )
            } ?: Icon(icon, contentDescription = null ,tint = iconColor)
            Width(20)
            Text(text = name, color = textColor, style = Mulish.Medium.s14())
        }
    }
}
