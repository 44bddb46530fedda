/*
 * Preferred job types with ids 1 to 3, where BOTH takes id 3.
 */
package models.enums

enum class PreferredJobType(val id: Int, val displayName: String) {
    PERMANENT(1, "PERMANENT"),
    TEMPORARY_CONTRACT(2, "TEMPORARY CONTRACT"),
    BOTH(3, "BOTH")
}
