/*
 * Four employment types with ids 1 to 4 and spaced uppercase labels.
 */
package models.enums

enum class PreferredEmploymentType(val id: Int, val displayName: String) {
    FULL_TIME(1, "FULL TIME"),
    PART_TIME(2, "PART TIME"),
    CONTRACTUAL(3, "CONTRACTUAL"),
    INTERNSHIP(4, "INTERNSHIP")
}
