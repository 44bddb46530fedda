/*
 * Gives each gender option a numeric id from 1 and an uppercase label.
 */
package models.enums

enum class Gender(val id: Int, val displayName: String) {
    MALE(1, "MALE"),
    FEMALE(2, "FEMALE"),
    BOTH(3, "BOTH"),
    OTHER(4, "OTHER")
}
