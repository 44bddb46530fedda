package presentation.privacy_policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Exposes each policy item's content unchanged, so both names refer to the same lambda.
 */
object ComposableSingletonsPrivacyPolicyScreen {

    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = PrivacyPolicyScreenItem1.content

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = PrivacyPolicyScreenItem2.content
}
