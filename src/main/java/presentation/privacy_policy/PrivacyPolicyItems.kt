/*
 * Exposes two privacy policy composables as LazyColumn item lambdas: header reuses
 * PrivacyPolicyBody.content and footer reuses PrivacyPolicyContactNote.content.
 */
package presentation.privacy_policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PrivacyPolicyItems {

    internal val header: @Composable LazyItemScope.() -> Unit = PrivacyPolicyBody.content

    internal val footer: @Composable LazyItemScope.() -> Unit = PrivacyPolicyContactNote.content
}
