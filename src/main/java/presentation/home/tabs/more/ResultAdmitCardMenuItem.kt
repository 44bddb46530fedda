/*
 * Renders one menu row for results and admit cards, whose click calls the callback passed in.
 */
package presentation.home.tabs.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.theme.menu5

internal class ResultAdmitCardMenuItem(
    private val navigateToResultAndAdmit: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Drawn with the article icon and the menu5 colour, with no badge or trailing slot given.
        Item(
            Icons.Default.Article,
            getString(Strings.result_admit_card),
            color = menu5,
            onItemClick = { navigateToResultAndAdmit.invoke() }
        )
    }
}
