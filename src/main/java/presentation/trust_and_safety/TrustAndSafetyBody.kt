/*
 * Renders a block that can only be called inside a lazy list item: the string
 * Strings.teletalk_terms_and_conditions, justified in the Mulish regular style, between Height
 * calls and followed by an inset divider.
 */
package presentation.trust_and_safety

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish

@Composable
fun LazyItemScope.TrustAndSafetyBody() {
    Height(15)
    Text(
        text = getString(Strings.teletalk_terms_and_conditions),
        textAlign = TextAlign.Justify,
        style = Mulish.Regular.s14()
    )
    Height(30)
    // The 100.dp horizontal padding trims the divider at each end, so it spans less width than the
    // text above.
    Divider(
        modifier = Modifier.padding(horizontal = 100.dp)
    )
    Height(30)
}
