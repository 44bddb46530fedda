/*
 * Holds two reusable composable lambdas: a half-transparent red delete icon with an empty
 * description, and a list item that calls Height with 20.
 */
package presentation.applied_job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import common.Height

/**
 * Shared composable lambdas used by the applied job screen.
 */
internal object ComposableSingletonsAppliedJobScreenKt {

  internal val lambda_1: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = "",
      tint = Color.Red.copy(0.5f)
    )
  }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Height(20)
  }
}
