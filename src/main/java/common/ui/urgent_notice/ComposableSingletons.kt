package common.ui.urgent_notice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import common.Height

object ComposableSingletons {

    /**
     * Built once and shared, so every list that uses these item bodies gets the same lambda
     * instance on each recomposition.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Height(10)
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Height(100)
    }


}
