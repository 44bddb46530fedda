/*
 * Builds a scrollable text page inside a Scaffold whose top bar takes the title and onBack. A
 * single LazyColumn holds the caller's header, then the sections, then the footer, in that order.
 */
package common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.Mulish

/**
 * An information page under its top bar: the header, then each section's name in bold over its
 * paragraphs (a paragraph's own title, where it has one, in semi-bold above it), then the footer.
 */
@Composable
fun InformationPage(
    title: String,
    onBack: () -> Unit,
    sections: List<Pair<String, List<Pair<String?, String>>>>,
    header: @Composable LazyItemScope.() -> Unit,
    footer: @Composable LazyItemScope.() -> Unit = {}
) {
    Scaffold(topBar = {
        MyTopBar(
            title = title,
            onBackPressed = onBack,
            2.dp
        )
    }, content = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            LazyColumn(
                modifier = Modifier.padding(
                    horizontal = 15.dp
                )
            ) {
                item(content = header)
                // Each section, with all its paragraphs, is composed as one lazy item rather than
                // one item per paragraph.
                items(sections.size) { index ->
                    Text(
                        text = sections[index].first,
                        style = Mulish.Bold.s16()
                    )
                    // Each paragraph gets a 10dp gap above it, so the first sits 10dp under the
                    // section name; a section with an empty list shows only its name.
                    sections[index].second.forEach { (paragraphTitle, paragraph) ->
                        Height(10)
                        // A null title skips the heading line, but the gap and the paragraph still
                        // follow.
                        if (paragraphTitle != null) {
                            Text(
                                text = paragraphTitle,
                                style = Mulish.SemiBold.s14()
                            )
                        }
                        Text(
                            text = paragraph,
                            textAlign = TextAlign.Justify,
                            style = Mulish.Regular.s14()
                        )
                    }
                    // The 20dp after each section separates it from the next section or from the
                    // footer.
                    Height(20)
                }
                item(content = footer)
            }
        }
    })
}
