/*
 * Defines the two app themes, light and dark, as constants.
 */
package models.enums

enum class AppTheme {
    LIGHT,
    DARK
}
