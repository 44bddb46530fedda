/*
 * Supplies the privacy policy's main body as a lazy-list item: justified policy text between
 * Height spacers, then a divider inset 100 dp on each side.
 */
package presentation.privacy_policy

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

/**
 * The LazyItemScope receiver means this lambda can only run inside a lazy list's item block, for
 * example item(content = PrivacyPolicyBody.content).
 */
internal object PrivacyPolicyBody {

    // Policy text followed by a short centered divider
    val content: @Composable LazyItemScope.() -> Unit = {
        Height(15)

        Text(
            text = getString(Strings.teletalk_privacy_policy),
            textAlign = TextAlign.Justify,
            style = Mulish.Regular.s14()
        )
        Height(30)

        Divider(
            modifier = Modifier.padding(horizontal = 100.dp)
        )

        Height(30)
    }

}
