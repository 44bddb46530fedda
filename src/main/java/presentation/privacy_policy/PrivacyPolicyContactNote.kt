/*
 * Supplies the closing note of the privacy policy as a lazy-list item: gray, centered text with a
 * Height(15) spacer above and below.
 */
package presentation.privacy_policy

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
 * Like PrivacyPolicyBody, this is a stateless object exposing a LazyItemScope lambda, so it must
 * be placed inside a lazy list item.
 */
internal object PrivacyPolicyContactNote {

    // Contact note shown at the end of the policy
    val content: @Composable LazyItemScope.() -> Unit = {
        Height(15)

        Text(
            text = getString(Strings.privacy_policy_contact_us),
            color = Color.Gray,
            textAlign = TextAlign.Center,
            style = Mulish.Regular.s14()
        )

        Height(15)
    }

}
