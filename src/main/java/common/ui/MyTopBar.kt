/*
 * Wraps the Material TopAppBar in a fixed layout: a single-line, 16sp, left-aligned title that
 * ellipsizes when too long, a back-arrow button on the left that calls onBackPressed, and
 * caller-supplied actions on the right. Elevation defaults to 4.dp and background to white, and
 * both are passed straight through to TopAppBar.
 */
package common.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MyTopBar(
    title: String,
    onBackPressed: () -> Unit,
    elevation: Dp = 4.dp,
    backgroundColor: Color = Color.White,
    actions: @Composable (RowScope.() -> Unit) = {}
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 16.sp,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // contentDescription is null, so this Icon gives accessibility services no label
                // for the back arrow.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}
