package common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Poppins {

    /**
     * This montserratMedium helper is private to Poppins.Medium and separate from the same-named
     * helper in Montserrat.Medium.
     */
    object Medium {

        @Composable
        fun s10() = style(montserratMedium(), 10.sp, FontWeight.W500)

        @Composable
        fun s14() = style(montserratMedium(), 14.sp, FontWeight.W500)

        // No font family is set, so the default one is used.
        @Composable
        private fun montserratMedium(): Nothing? {
            return null
        }
    }
}
