/*
 * Shows a circular progress indicator in the theme colour C_56C596, centred inside a Box.
 */
package common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.ui.theme.C_56C596

@Composable
fun MyLoading(modifier: Modifier? = null) {
    // A supplied modifier replaces the default full-width, 15 dp padded layout entirely instead of
    // being added to it.
    Box(modifier ?: Modifier.fillMaxWidth().padding(15.dp), Alignment.Center) {
        CircularProgressIndicator(color = C_56C596)
    }
}
