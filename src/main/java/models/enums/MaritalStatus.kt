/*
 * Two marital statuses, each carrying a numeric id and a display name.
 */
package models.enums

enum class MaritalStatus(val id: Int, val displayName: String) {
    MARRIED(1, "MARRIED"),
    SINGLE(2, "SINGLE")
}
