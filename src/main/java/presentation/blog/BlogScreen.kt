/*
 * Renders a blog page inside a Scaffold: the top bar shows the localized blog title and hands back
 * presses to the caller's onBackPressed, while the body is a lazy list with one item holding a
 * fixed "Blog" text.
 */
package presentation.blog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyTopBar
import common.ui.theme.Mulish

@Composable
fun BlogScreen(onBackPressed: () -> Unit) {
    Scaffold(topBar = {
        MyTopBar(
            title = getString(Strings.blog),
            onBackPressed = onBackPressed,
            2.dp
        )
    }, content = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The enclosing Box applies Scaffold's innerPadding so the list starts below the top
            // bar, and the list adds its own 15 dp side margins.
            LazyColumn(
                modifier = Modifier.padding(
                    horizontal = 15.dp
                )
            ) {
                item {

                    Height(15)

                    Text(
                        text = "Blog",
                        textAlign = TextAlign.Justify,
                        style = Mulish.Regular.s14()
                    )
                }
            }
        }
    })
}
