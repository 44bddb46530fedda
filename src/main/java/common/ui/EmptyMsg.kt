/*
 * Renders a centred title-and-message block for lists with nothing to show, with a larger image
 * mode chosen by the type argument.
 */
package common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.C_777777
import common.ui.theme.Mulish
import common.ui.theme.black

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.empty_no_item

import org.jetbrains.compose.resources.painterResource

/**
 * Message shown in place of an empty list. Type 1 fills the screen and shows the empty-list image
 * above the text; any other type is a compact text block for a section of a page.
 */
@Composable
fun EmptyMsg(title: String, message: String, type: Int = 0) {
    // Type 1 takes the full size so Arrangement.Center centres the block on the screen; other
    // types take only the width, so the column's height wraps its content.
    Column(
        modifier = if (type == 1) Modifier.fillMaxSize().padding(15.dp) else Modifier.fillMaxWidth().padding(15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only type 1 gets the 150dp image; the default type 0, or any value such as 2, goes
        // straight to the title.
        if (type == 1) {
            Image(
                painter = painterResource(Res.drawable.empty_no_item),
                contentDescription = null,
                modifier = Modifier.size(150.dp)
            )
            Height(15)
        }
        Text(
            text = title,
            color = black,
            style = Mulish.Bold.s16(),
            textAlign = TextAlign.Center
        )
        // There is a 5dp gap between title and message in every type, and the message uses smaller
        // regular grey text.
        Height(5)
        Text(
            text = message,
            color = C_777777,
            style = Mulish.Regular.s13(),
            textAlign = TextAlign.Center
        )
    }
}
