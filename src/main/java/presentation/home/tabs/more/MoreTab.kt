/*
 * Builds the "More" tab screen: a top bar, a login prompt card, and three white rounded sections
 * of tappable rows. MoreTab does no navigation itself; it hands the caller's callbacks to Item
 * rows, which draw an icon, title, value and arrow and run the callback when tapped. Section only
 * stacks the rows it is given inside a rounded white box. Two rows keep local state: "Urgent" sets
 * a flag in MoreTab that overlays UrgentNotice, and "Logout" sets a flag inside its own Item that
 * shows a confirmation dialog before its callback runs.
 */
package presentation.home.tabs.more

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.login_hints
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.C_B4B4B3
import common.ui.theme.C_F7F7F7
import common.ui.theme.Montserrat
import common.ui.theme.Mulish
import common.ui.theme.white
import common.ui.urgent_notice.UrgentNotice
import common.utils.UiText
import org.jetbrains.compose.resources.painterResource

/**
 * Composes the whole tab; row taps call the matching callback, except "Urgent", which stays on
 * this screen, and "Logout", which goes through a dialog first.
 */
@Composable
fun MoreTab(
    onBackPressed: () -> Unit,
    navigateToNotice: () -> Unit,
    navigateToResultAndAdmit: () -> Unit,
    navigateToChangePassword: () -> Unit,
    navigateToLanguage: () -> Unit,
    navigateToAboutUs: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    navigateToTermsCondition: () -> Unit,
    navigateToTrustAndSafety: () -> Unit,
    navigateToFaq: () -> Unit,
    navigateToContactUs: () -> Unit,
    navigateToBlog: () -> Unit,
    navigateToAuth: () -> Unit,
    navigateToNotification: () -> Unit,
    navigateToRootAuth: () -> Unit,
) {
    // Held with remember so the overlay survives recomposition; the "Urgent" row sets it to true,
    // and the lambda passed to UrgentNotice sets it back to false.
    val clickOnUrgent = remember { mutableStateOf( false ) }
    if (clickOnUrgent.value)
    UrgentNotice{
        clickOnUrgent.value = false
    }
    // The full-size grey background sits behind the white section cards, so the sections stand out
    // as separate blocks.
    Box(
        modifier = Modifier
        .fillMaxSize()
        .background(C_F7F7F7)
    ) {
        Column {
            MyTopBar( title = getString( Strings.more ), onBackPressed = onBackPressed, 2.dp )
            LazyColumn(
                modifier = Modifier.padding( horizontal = 15.dp )
            ) {
                // All content is one lazy item, so the login card and the three sections scroll
                // together as a single block rather than row by row.
                item {
                    LoginHints( navigateToAuth )
                    Height( 20 )
                    // None of the three Section calls passes a title, so Section's label branch is
                    // skipped and only the spacing between groups separates them.
                    Section(
                        items = listOf<@Composable () -> Unit>(
                            { Item( title = "Notice", onClick = navigateToNotice ) },
                            { Item( title = "Urgent", onClick = { clickOnUrgent.value = true } ) },
                            { Item( title = "Result & Admit", onClick = navigateToResultAndAdmit ) },
                            { Item( title = "Notification", onClick = navigateToNotification ) },
                        )
                    )
                    Height( 20 )
                    Section(
                        items = listOf<@Composable () -> Unit>(
                            { Item( title = "Privacy Policy", onClick = navigateToPrivacyPolicy ) },
                            { Item( title = "Terms & Condition", onClick = navigateToTermsCondition ) },
                            { Item( title = "Trust & Safety", onClick = navigateToTrustAndSafety ) },
                            { Item( title = "About Us", onClick = navigateToAboutUs ) },
                            { Item( title = "FAQ", onClick = navigateToFaq ) },
                            { Item( title = "Contact Us", onClick = navigateToContactUs ) },
                        )
                    )
                    Height( 20 )
                    // "Logout" asks for confirmation inside Item; its onClick runs once logout is confirmed.
                    Section(
                        items = listOf<@Composable () -> Unit>(
                            { Item( title = "Change Password", onClick = navigateToChangePassword ) },
                            { Item( title = "Logout", onClick = navigateToRootAuth ) },
                        )
                    )
                }
            }
        }
    }
}

/**
 * Card asking the user to sign in; the button calls navigateToAuth directly, with no confirmation.
 */
@Composable
fun LoginHints(
    navigateToAuth: () -> Unit
){
    Box(
        modifier = Modifier
            .background(white, RoundedCornerShape(7.dp)),
        contentAlignment = Alignment.Center
    ){
        Column(
            modifier = Modifier.padding( top = 30.dp, bottom = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource( Res.drawable.login_hints ),
                contentDescription = "login_hints",
                modifier = Modifier.height(100.dp),
            )
            Height( 20 )
            Text(
                text = getString( Strings.login_and_enjoy_all_features ),
                color = Color.Gray,
                style = Montserrat.Regular.s13(),
            )
            Height( 30 )
            // The 70.dp horizontal padding keeps the login button narrower than the card.
            Box(
                modifier = Modifier.padding( horizontal = 70.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The label comes from Strings.login and is upper-cased here, so every language
                // shows the button text in capitals.
                MyButtons(
                    text = getString( Strings.login ).uppercase(),
                    onClick = navigateToAuth,
                )
            }
        }
    }
}

/**
 * Draws an optional grey label, then a white rounded box that runs each composable in items in
 * list order, top to bottom; an empty list gives an empty box.
 */
@Composable
private fun Section(
    title: String = "",
    items: List<@Composable () -> Unit> = emptyList()
) {
    // The label and its gap appear only when a non-empty title is passed; with the default ""
    // nothing is drawn above the box.
    if (title.isNotEmpty()) {
        Text(
            text = title,
            color = Color.Gray,
            style = Montserrat.Regular.s11(),
        )
        Height( 7 )
    }
    Box(
        modifier = Modifier
            .background(white, RoundedCornerShape(7.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            items.forEach { composable -> composable() }
        }
    }
}

/**
 * One tappable row; every call in this file sets only title and onClick, so each row shows the
 * Menu icon, an empty value and the arrow.
 */
@Composable
private fun Item(
    vector: ImageVector = Icons.Default.Menu,
    title: String = "",
    value: String = "",
    tint: Color = Color.Gray,
    onClick: () -> Unit = {},
    showArrow: Boolean = true,
    afterTitle: (@Composable () -> Unit)? = null,
    beforeValue: (@Composable () -> Unit)? = null
){
    // Each Item has its own flag, but only the row titled exactly "Logout" ever sets it, so other
    // rows never show the dialog.
    val isClickLogout = remember { mutableStateOf( false ) }
    // The dialog stays up until onDismiss resets the flag; confirming then runs onClick.
    if (isClickLogout.value)
        MyDialog(
            message = UiText.StringResource( getString( Strings.are_you_sure_you_want_to_logout ) ),
            onDismiss = { isClickLogout.value = false },
            onConfirm = onClick,
        )
    // The clip comes before clickable so the tap ripple stays inside the rounded corners, and
    // padding comes after so the padded area also takes taps.
    Box(
        modifier = Modifier
        .clip(RoundedCornerShape(7.dp))
        .clickable {
            // The logout entry asks for confirmation instead of running onClick
            if (title == "Logout") {
                // This matches the literal title, so renaming or translating the "Logout" label
                // would make that row call onClick straight away without confirmation.
                isClickLogout.value = true
            } else {
                onClick()
            }
        }
        .padding(start = 15.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon's contentDescription is "icon_" plus the title, while the trailing
            // arrow uses "icon__", so the two get different labels.
            Icon(
                vector,
                contentDescription = "icon_$title",
                modifier = Modifier.size(20.dp),
                tint = tint
            )
            Width( 13 )
            Text(
                text = title,
                modifier = Modifier.fillMaxHeight(),
                style = Mulish.Regular.s14(),
            )
            // The 13.dp gap is added only when afterTitle is given, so rows without it keep no
            // extra space after the title.
            afterTitle?.let {
                Width( 13 )
                it()
            }
            // The weighted Spacer takes all leftover width and pushes the value, any beforeValue
            // content and the arrow to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            beforeValue?.let {
                it()
                Width( 13 )
            }
            // With the default value "" this Text takes no visible space, yet it stays in the Row.
            Text(
                text = value,
                color = Color.Gray,
                style = Mulish.Regular.s12(),
            )
            // When showArrow is false the 7.dp gap is dropped along with the arrow, so the value
            // ends flush with the row's padding.
            if (showArrow) {
                Width( 7 )
                Icon(
                    Icons.Default.KeyboardArrowRight,
                    contentDescription = "icon__$title",
                    modifier = Modifier.size(16.dp),
                    tint = C_B4B4B3
                )
            }
        }
    }
}
