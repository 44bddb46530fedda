/*
 * Defines Mulish text styles in five weight groups, Regular through Black. Each function builds
 * one style by passing a null family, the size written in its name as sp and the group's
 * FontWeight to the shared style function. Every group has its own private helper that returns
 * null, so no style here picks a font family of its own. All the functions are @Composable and can
 * only be called during composition.
 */
package common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Mulish {
    /**
     * Regular maps names to W400; for example s16 passes 16.sp and FontWeight.W400, so the digits
     * in a name and its size must stay in step when entries are added.
     */
    object Regular {
        @Composable
        fun s9() = style(mulishRegular(), 9.sp, FontWeight.W400)

        @Composable
        fun s10() = style(mulishRegular(), 10.sp, FontWeight.W400)

        @Composable
        fun s12() = style(mulishRegular(), 12.sp, FontWeight.W400)

        @Composable
        fun s13() = style(mulishRegular(), 13.sp, FontWeight.W400)

        @Composable
        fun s14() = style(mulishRegular(), 14.sp, FontWeight.W400)

        @Composable
        fun s16() = style(mulishRegular(), 16.sp, FontWeight.W400)

        // No font family is set, so the default one is used.
        @Composable
        private fun mulishRegular(): Nothing? {
            // Declared Nothing?, so null is the only value this helper can produce.
            return null
        }
    }

    object Medium {

        @Composable
        fun s6() = style(mulishMedium(), 6.sp, FontWeight.W500)

        @Composable
        fun s9() = style(mulishMedium(), 9.sp, FontWeight.W500)

        @Composable
        fun s11() = style(mulishMedium(), 11.sp, FontWeight.W500)

        @Composable
        fun s12() = style(mulishMedium(), 12.sp, FontWeight.W500)

        @Composable
        fun s14() = style(mulishMedium(), 14.sp, FontWeight.W500)

        @Composable
        fun s16() = style(mulishMedium(), 16.sp, FontWeight.W500)

        // No font family is set, so the default one is used.
        @Composable
        private fun mulishMedium(): Nothing? {
            return null
        }
    }

    object SemiBold {

        @Composable
        fun s9() = style(mulishSemiBold(), 9.sp, FontWeight.W600)

        @Composable
        fun s10() = style(mulishSemiBold(), 10.sp, FontWeight.W600)

        @Composable
        fun s11() = style(mulishSemiBold(), 11.sp, FontWeight.W600)

        @Composable
        fun s12() = style(mulishSemiBold(), 12.sp, FontWeight.W600)

        @Composable
        fun s14() = style(mulishSemiBold(), 14.sp, FontWeight.W600)

        /**
         * s20 is the largest SemiBold size, 20.sp at W600.
         */
        @Composable
        fun s20() = style(mulishSemiBold(), 20.sp, FontWeight.W600)

        // No font family is set, so the default one is used.
        @Composable
        private fun mulishSemiBold(): Nothing? {
            return null
        }
    }

    /**
     * Bold covers the most sizes, 7 through 29 sp, each at W700; s29 passes exactly 29.sp.
     */
    object Bold {

        @Composable
        fun s7() = style(mulishBold(), 7.sp, FontWeight.W700)

        @Composable
        fun s8() = style(mulishBold(), 8.sp, FontWeight.W700)

        @Composable
        fun s9() = style(mulishBold(), 9.sp, FontWeight.W700)

        @Composable
        fun s10() = style(mulishBold(), 10.sp, FontWeight.W700)

        @Composable
        fun s11() = style(mulishBold(), 11.sp, FontWeight.W700)

        @Composable
        fun s12() = style(mulishBold(), 12.sp, FontWeight.W700)

        @Composable
        fun s13() = style(mulishBold(), 13.sp, FontWeight.W700)

        @Composable
        fun s14() = style(mulishBold(), 14.sp, FontWeight.W700)

        @Composable
        fun s16() = style(mulishBold(), 16.sp, FontWeight.W700)

        @Composable
        fun s18() = style(mulishBold(), 18.sp, FontWeight.W700)

        @Composable
        fun s20() = style(mulishBold(), 20.sp, FontWeight.W700)

        @Composable
        fun s24() = style(mulishBold(), 24.sp, FontWeight.W700)

        @Composable
        fun s29() = style(mulishBold(), 29.sp, FontWeight.W700)

        // No font family is set, so the default one is used.
        @Composable
        private fun mulishBold(): Nothing? {
            return null
        }
    }

    /**
     * Black names its helper mulishBold but passes FontWeight.W900, so the weight of these styles
     * comes from the literal in each call, not from the helper's name.
     */
    object Black {

        @Composable
        fun s12() = style(mulishBold(), 12.sp, FontWeight.W900)

        @Composable
        fun s14() = style(mulishBold(), 14.sp, FontWeight.W900)

        @Composable
        fun s18() = style(mulishBold(), 18.sp, FontWeight.W900)

        // No font family is set, so the default one is used.
        @Composable
        private fun mulishBold(): Nothing? {
            // Bold's helper is private to Bold and cannot be seen here, which is why Black
            // declares its own copy that returns null.
            return null
        }
    }
}
