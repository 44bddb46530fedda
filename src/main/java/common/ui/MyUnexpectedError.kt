/*
 * Shows the an_unexpected_error_occurred string, fetched through getString, as plain unstyled
 * Text.
 */
package common.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import common.strings.Strings
import common.strings.getString

@Composable
fun MyUnexpectedError() {
    Text(text = getString(Strings.an_unexpected_error_occurred))
}
