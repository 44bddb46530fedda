/*
 * Defines two identical composable lambdas for lazy list item scope, each calling Height(10).
 */
package presentation.my_wishlist.followed_company

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height

internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Height(10)
}

internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Height(10)
}
