/*
 * Two lunch subsidy levels, each with a numeric id and a display label.
 */
package models.enums

enum class LunchFacilitiesType(val id: Int, val displayName: String) {
    SUBSIDIZE(1, "Full Subsidize"),
    PARTIALLY_SUBSIDIZE(2, "Partially Subsidize")
}
