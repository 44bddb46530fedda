/*
 * Renders three menu rows, about us, FAQ and contact us, in that order, each in the c_1A815A
 * colour. Each row is drawn by Item with an icon, a title from getString, the colour and a click
 * lambda that calls the matching navigation callback.
 */
package presentation.home.tabs.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material.icons.filled.PinDrop
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.theme.c_1A815A

/**
 * The three callbacks are only stored here and are called only when their row is clicked; the
 * class holds no other state.
 */
internal class AboutFaqContactMenuItems(
    private val navigateToAboutUs: () -> Unit,
    private val navigateToFaq: () -> Unit,
    private val navigateToContactUs: () -> Unit
) {

    /**
     * Calling the instance like a function emits the rows into the caller's composable scope, so
     * their order on screen follows the order of the calls below.
     */
    @Composable
    operator fun invoke() {
        Item(
            Icons.Default.Apartment,
            getString(Strings.about_us),
            color = c_1A815A,
            onItemClick = { navigateToAboutUs.invoke() }
        )
        Item(
            Icons.Default.Quiz,
            getString(Strings.faq),
            color = c_1A815A,
            onItemClick = { navigateToFaq.invoke() }
        )
        Item(
            Icons.Default.PinDrop,
            getString(Strings.contact_us),
            color = c_1A815A,
            onItemClick = { navigateToContactUs.invoke() }
        )
    }
}
