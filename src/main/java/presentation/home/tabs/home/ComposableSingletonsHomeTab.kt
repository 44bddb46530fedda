/*
 * Holds one shared composable lambda, called within a RowScope, that draws the find_jobs string in
 * c_1DD377 with Mulish bold at s16.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish
import common.ui.theme.c_1DD377

public object ComposableSingletonsHomeTab {
  @JvmField
  public val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = getString(Strings.find_jobs),
      color = c_1DD377,
      style = Mulish.Bold.s16(),
    )
  }}
