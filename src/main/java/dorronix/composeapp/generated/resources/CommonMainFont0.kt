package dorronix.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Each font property is lazy on its own, so reading one font never runs another's init. Each init
 * runs at most once after it succeeds.
 */
@InternalResourceApi
internal object CommonMainFont0 {
  val acme_regular: FontResource by lazy { init_acme_regular() }

  val montserrat_medium: FontResource by lazy { init_montserrat_medium() }

  val montserrat_regular: FontResource by lazy { init_montserrat_regular() }

  val montserrat_semi_bold: FontResource by lazy { init_montserrat_semi_bold() }

  val mulish_black: FontResource by lazy { init_mulish_black() }

  val mulish_bold: FontResource by lazy { init_mulish_bold() }

  val mulish_medium: FontResource by lazy { init_mulish_medium() }

  val mulish_regular: FontResource by lazy { init_mulish_regular() }

  val mulish_semi_bold: FontResource by lazy { init_mulish_semi_bold() }

  val poppins_medium: FontResource by lazy { init_poppins_medium() }

  val solaiman_lipi_regular: FontResource by lazy { init_solaiman_lipi_regular() }
}
