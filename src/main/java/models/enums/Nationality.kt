/*
 * Only one nationality is defined, with id 1 and its display label.
 */
package models.enums

enum class Nationality(val id: Int, val displayName: String) {
    BANGLADESHI(1, "Bangladeshi")
}
