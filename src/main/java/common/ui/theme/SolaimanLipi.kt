package common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SolaimanLipi {

    /**
     * Normal uses W400, the weight the other families call Regular, at 12 and 13 sp.
     */
    object Normal {

        @Composable
        fun s12() = style(solaimanLipiNormal(), 12.sp, FontWeight.W400)

        @Composable
        fun s13() = style(solaimanLipiNormal(), 13.sp, FontWeight.W400)

        // No font family is set, so the default one is used.
        @Composable
        private fun solaimanLipiNormal(): Nothing? {
            return null
        }
    }
}
