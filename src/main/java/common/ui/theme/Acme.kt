/*
 * Exposes Acme.Regular.s26, a composable that calls style with MontserratRegular's null result, a
 * size of 26 sp and weight W400.
 */
package common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Acme {
    object Regular {
        @Composable
        fun s26() = style(MontserratRegular(), 26.sp, FontWeight.W400)

        // No font family is supplied here
        @Composable
        private fun MontserratRegular() = null
    }
}
