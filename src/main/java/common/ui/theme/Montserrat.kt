/*
 * Builds ready-made text styles grouped by weight: each nested object offers functions named after
 * a size, and each one passes a null family, that size in sp and the object's fixed FontWeight to
 * the shared style function. Because every entry point is @Composable, these styles can only be
 * requested from inside composition.
 */
package common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Montserrat {
    /**
     * Regular maps each name to W400; for example s13 passes 13.sp and FontWeight.W400, so the
     * digits in the name and the size must stay in step.
     */
    object Regular {
        @Composable
        fun s11() = style(montserratRegular(), 11.sp, FontWeight.W400)

        @Composable
        fun s12() = style(montserratRegular(), 12.sp, FontWeight.W400)

        @Composable
        fun s13() = style(montserratRegular(), 13.sp, FontWeight.W400)

        @Composable
        fun s14() = style(montserratRegular(), 14.sp, FontWeight.W400)

        // No font family is set, so the default one is used.
        @Composable
        private fun montserratRegular(): Nothing? {
            // The return type is Nothing?, so null is the only value this helper can give.
            return null
        }
    }

    object Medium {

        @Composable
        fun s6() = style(montserratMedium(), 6.sp, FontWeight.W500)

        @Composable
        fun s11() = style(montserratMedium(), 11.sp, FontWeight.W500)

        @Composable
        fun s13() = style(montserratMedium(), 13.sp, FontWeight.W500)

        @Composable
        fun s14() = style(montserratMedium(), 14.sp, FontWeight.W500)

        @Composable
        fun s15() = style(montserratMedium(), 15.sp, FontWeight.W500)

        // No font family is set, so the default one is used.
        @Composable
        private fun montserratMedium(): Nothing? {
            return null
        }
    }

    object SemiBold {

        @Composable
        fun s12() = style(montserratSemiBold(), 12.sp, FontWeight.W600)

        @Composable
        fun s14() = style(montserratSemiBold(), 14.sp, FontWeight.W600)

        @Composable
        fun s15() = style(montserratSemiBold(), 15.sp, FontWeight.W600)

        @Composable
        fun s30() = style(montserratSemiBold(), 30.sp, FontWeight.W600)

        // No font family is set, so the default one is used.
        @Composable
        private fun montserratSemiBold(): Nothing? {
            return null
        }
    }
}
