/*
 * Three button decoration styles to choose from: normal, shadow or outline.
 */
package models.enums

enum class MyButtonDecoration {
    NORMAL,
    SHADOW,
    OUTLINE
}
