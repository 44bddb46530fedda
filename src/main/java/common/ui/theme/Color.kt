/*
 * Defines the app's palette as top-level Compose colors. Most are opaque ARGB constants named by
 * their RGB hex. Their variants are made with copy(alpha = …), and the numeric suffix gives that
 * alpha in hundredths. Derived values read earlier ones, and textShadow builds a Shadow from the
 * 16% black.
 */
package common.ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * Color(Long) reads the value as 0xAARRGGBB, so a leading FF makes the color fully opaque.
 */
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)

val Menu1 = Color(0xFF35A29F)
val Menu2 = Color(0xFF1A5D1A)
val Menu3 = Color(0xFFFF9B50)
val menu4 = Color(0xFFEBB02D)
val menu5 = Color(0xFF33BBC5)
val menu6 = Color(0xFFB06161)
val menu7 = Color(0xFF279EFF)
val menu8 = Color(0xFF793FDF)
/**
 * Menu9 and Menu10 hold the same value as menu8, so changing one of the three leaves the other two
 * as they are.
 */
val Menu9 = Color(0xFF793FDF)
val Menu10 = Color(0xFF793FDF)

/**
 * Black with alpha 0.12: the RGB stays 000000 and the line is drawn 12% opaque.
 */
val defaultDividerColor: Color = Color(0xFF000000).copy(alpha = 0.12f)

/**
 * These are aliases of White and Black, so both names in each pair always give identical colors.
 */
val c_FFFFFF = White
val C_000000 = Black
/**
 * This must stay below C_000000: top-level vals initialize in file order, and a reference to a
 * later one would read it before it is set.
 */
val C_000000_16 = C_000000.copy(alpha = 0.16f)
val c_030303 = Color(0xFF030303)
val C_000029 = Color(0xFF000029)
val C_3FC391 = Color(0xFF3FC391)
val C_147492 = Color(0xFF147492)
val C_00A4EC = Color(0xFF00A4EC)
val C_828282 = Color(0xFF828282)
val C_555555 = Color(0xFF555555)
val C_060606 = Color(0xFF060606)
/**
 * copy(alpha = 0.44f) replaces the alpha instead of multiplying it, so this is 060606 at 44%
 * whatever the base's FF alpha.
 */
val C_060606_44 = C_060606.copy(alpha = 0.44f)
val c_B9B9B9 = Color(0xFFB9B9B9)
val C_707070 = Color(0xFF707070)
val c_707070_22 = C_707070.copy(alpha = 0.22f)
val c_832620_08 = C_707070.copy(alpha = 0.08f)
val C_1A815A = Color(0xFF1A815A)
val C_1A6344 = Color(0xFF1A6344)
val C_E8FFF6 = Color(0xFFE8FFF6)
val C_EEFFF2 = Color(0xFFEEFFF2)
val C_F9F5FF = Color(0xFFF9F5FF)
val C_D9D9D9 = Color(0xFFD9D9D9)
val C_279ECB = Color(0xFF279ECB)
val c_306B8E = Color(0xFF306B8E)
val C_ECF9FF = Color(0xFFECF9FF)
val c_4B4B4B = Color(0xFF4B4B4B)
val C_ECFFFA = Color(0xFFECFFFA)
val C_EBEBEB = Color(0xFFEBEBEB)
val C_F0F8F3 = Color(0xFFF0F8F3)
val C_F0FCFF = Color(0xFFF0FCFF)

val C_131313 = Color(0xFF131313)
val C_E9E9E9 = Color(0xFFE9E9E9)
val C_71B22F = Color(0xFF71B22F)
val C_EFEFEF = Color(0xFFEFEFEF)
val C_F5ECFF = Color(0xFFF5ECFF)
val C_EEEDD8 = Color(0xFFEEEDD8)
val C_EEEEEE = Color(0xFFEEEEEE)
val C_16B77A = Color(0xFF16B77A)
val C_E3F6EA = Color(0xFFE3F6EA)
val C_E3F2F6 = Color(0xFFE3F2F6)

val C_444444 = Color(0xFF444444)
val C_F5F5F5 = Color(0xFFF5F5F5)
val C_1C3756 = Color(0xFF1C3756)

val C_242424 = Color(0xFF242424)

val C_484C52 = Color(0xFF484C52)
val C_959595 = Color(0xFF959595)
val C_1DD377 = Color(0xFF1DD377)
val C_FEF6C8 = Color(0xFFFEF6C8)

val C_C4C4C4 = Color(0xFFC4C4C4)
val C_0259C4 = Color(0xFF0259C4)

val C_C4C4C4_50 = C_C4C4C4.copy(alpha = 0.5f)
val C_FEF6C8_45 = C_FEF6C8.copy(alpha = 0.45f)

val C_C9F6F0 = Color(0xFFC9F6F0)
val C_C9F6F0_45 = C_C9F6F0.copy(alpha = 0.45f)

val C_FBE5F7 = Color(0xFFFBE5F7)
val C_FBE5F7_45 = C_FBE5F7.copy(alpha = 0.45f)

val C_E3E5FF = Color(0xFFE3E5FF)
val C_E3E5FF_45 = C_E3E5FF.copy(alpha = 0.45f)
val C_56C596 = Color(0xFF56C596)
val C_929292 = Color(0xFF929292)
val C_007456 = Color(0xFF007456)
val C_007456_20 = C_007456.copy(alpha = 0.2f)
val C_C7C7C7 = Color(0xFFC7C7C7)
val C_207DA7 = Color(0xFF207DA7)
val C_E8E8E8 = Color(0xFFE8E8E8)
val C_1C1C1C = Color(0xFF1C1C1C)
val C_F2F2F2 = Color(0xFFF2F2F2)
val C_F7F7F7 = Color(0xFFF7F7F7)
val C_B4B4B3 = Color(0xFFB4B4B3)
val C_3174FE = Color(0xFF3174FE)
val C_23D476 = Color(0xFF23D476)
val C_D4D4D4 = Color(0xFFD4D4D4)
val C_E5C526 = Color(0xFFE5C526)
val C_474747 = Color(0xFF474747)
val C_FAFAFA = Color(0xFFFAFAFA)
val C_777777 = Color(0xFF777777)
val C_DCF3E5 = Color(0xFFDCF3E5)

val c_1967D2 = Color(0xFF1967D2)
val C_F9F9F9 = Color(0xFFF9F9F9)
val c_1967D2_20 = c_1967D2.copy(alpha = 0.2f)

val c_F9AB00 = Color(0xFFF9AB00)
val c_F9AB00_20 = c_F9AB00.copy(alpha = 0.2f)

val c_C6584C = Color(0xFFC6584C)
val c_C6584C_20 = c_C6584C.copy(alpha = 0.2f)

val C_34A853 = Color(0xFF34A853)
val c_34A853_20 = C_34A853.copy(alpha = 0.2f)

val c_E9FEF6 = Color(0xFFE9FEF6)

val C_05AD00 = Color(0xFF05AD00)

val c_50C878 = Color(0xFF50C878)
val C_309EFF = Color(0xFF309EFF)
val c_316FF6 = Color(0xFF316FF6)

val C_FF0000 = Color(0xFFFF0000)

val C_1DA1F2 = Color(0xFF1DA1F2)
val C_FFCC00 = Color(0xFFFFCC00)

/**
 * Here the alpha is part of the literal: the leading F7 is 247 of 255, about 0.97 opacity, over
 * RGB 727272.
 */
val c_727272f7 = Color(0xF7727272)

/**
 * This text shadow is 16% black, shifted 3 px down with no horizontal shift, and blurred over a 6
 * px radius.
 */
val textShadow = Shadow(
    color = C_000000_16,
    offset = Offset(0f, 3f),
    blurRadius = 6f
)
