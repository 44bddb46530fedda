/*
 * Declares eleven font handles as lazily built properties of one internal object. Each property is
 * backed by a private factory below that wraps a single bundled .ttf file in a FontResource.
 * Reading a property such as montserrat_medium runs its factory once, caches the result and
 * returns that instance afterwards. Each factory builds an id of the form "font:" plus the name,
 * and a one-item set holding the file path under composeResources. This keeps the property name,
 * the factory suffix, the id suffix and the file name in step.
 */
package dorronix.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Because the object carries this opt-in annotation, code that reads these fonts must itself opt
 * in to InternalResourceApi.
 */
@InternalResourceApi
internal object CommonMainFont0 {
  /**
   * Lazy delegation is synchronized by default, so threads racing on the first read share one
   * FontResource. If init_acme_regular throws, nothing is cached and the next read runs the
   * factory again.
   */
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

/**
 * Opting in is required here because the FontResource constructor and ResourceItem are both under
 * InternalResourceApi. The function is private, so only code in this file, such as the object
 * above, can call it.
 */
@OptIn(InternalResourceApi::class)
private fun init_acme_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:acme_regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/acme_regular.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_montserrat_medium(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:montserrat_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/montserrat_medium.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_montserrat_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:montserrat_regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/montserrat_regular.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_montserrat_semi_bold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:montserrat_semi_bold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/montserrat_semi_bold.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_mulish_black(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:mulish_black",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/mulish_black.ttf", -1L, -1L),
    )
)

/**
 * The mulish_ factories differ only in the weight suffix, which appears identically in the id, the
 * file name and the function name. Renaming one requires changing all three plus the property that
 * calls it.
 */
@OptIn(InternalResourceApi::class)
private fun init_mulish_bold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:mulish_bold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/mulish_bold.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_mulish_medium(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:mulish_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/mulish_medium.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_mulish_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:mulish_regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/mulish_regular.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_mulish_semi_bold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:mulish_semi_bold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/mulish_semi_bold.ttf", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
private fun init_poppins_medium(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:poppins_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/poppins_medium.ttf", -1L, -1L),
    )
)

/**
 * This is the last factory. A new font needs both a property in the object above and a factory
 * here whose id and path use the same name.
 */
@OptIn(InternalResourceApi::class)
private fun init_solaiman_lipi_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:solaiman_lipi_regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/font/solaiman_lipi_regular.ttf", -1L, -1L),
    )
)
