/*
 * Draws a section header row with a bold title on the left and, when enabled, a smaller green
 * clickable label on the right that calls onMoreTextClick.
 */
package common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish
import common.ui.theme.c_030303
import common.ui.theme.c_1A815A

@Composable
fun SectionTitle(
    title: String,
    moreText: String = getString(Strings.show_all),
    showMoreText: Boolean = true,
    onMoreTextClick: () -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp)
) {
    // A modifier passed by the caller replaces the default 15.dp horizontal padding instead of
    // adding to it. fillMaxSize is chained after that modifier, so any padding it holds still
    // insets the content, while SpaceBetween pushes the label to the far edge.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = c_030303,
            style = Mulish.Bold.s14()
        )

        // When showMoreText is false, only the title is drawn, and onMoreTextClick, though still
        // required, is never invoked.
        if (showMoreText)
            Text(
                text = moreText,
                modifier = Modifier.clickable(
                    onClick = onMoreTextClick
                ),
                color = c_1A815A,
                style = Mulish.Bold.s11()
            )
    }
}
