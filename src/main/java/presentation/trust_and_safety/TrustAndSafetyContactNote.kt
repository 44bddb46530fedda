/*
 * Adds the contact note to a lazy list: one gray, centered line of the privacy-policy contact text
 * in Mulish regular 14, with an equal 15-unit spacer above and below it.
 */
package presentation.trust_and_safety

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish

/**
 * Lazy-list item body: gray, centered contact text with Height(15) above and below.
 */
@Composable
fun LazyItemScope.TrustAndSafetyContactNote() {
    Height(15)
    Text(
        text = getString(Strings.privacy_policy_contact_us),
        color = Color.Gray,
        textAlign = TextAlign.Center,
        style = Mulish.Regular.s14()
    )
    Height(15)
}
