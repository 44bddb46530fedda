/*
 * Holds two composable lambdas, each calling Height(10) in a lazy list item scope, kept as shared
 * instances inside an object.
 */
package presentation.my_wishlist.wishlist_job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height

object `ComposableSingletons$WishlistJobScreenKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = { Height(10) }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = { Height(10) }
}
