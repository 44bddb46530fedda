/*
 * Shows or hides the software keyboard from composition when a controller exists, and checks
 * strings for digits only.
 */
package common.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

class MyUtils {
    @Composable
    fun KeyboardVisibility(visible: Boolean = false) {
        val keyboardController = LocalSoftwareKeyboardController.current

        keyboardController?.let {
            when (visible) {
                true -> it.show()
                false -> it.hide()
            }
        }
    }

    /**
     * An empty string passes because the loop never runs, and isDigit also accepts non-ASCII
     * digits.
     */
    fun containsOnlyDigits(input: String): Boolean {
        for (char in input) {
            if (!char.isDigit()) {
                return false
            }
        }
        return true
    }

}
