/*
 * Gives each career level a numeric id starting at 1 and a display name.
 */
package models.enums

enum class CareerLevelType(val id: Int, val displayName: String) {
    ENTRY(1, "Entry"),
    MID(2, "Mid"),
    TOP(3, "Top")
}
