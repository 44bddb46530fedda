/*
 * Ranks language efficiency from high to low with ids 1 to 3.
 */
package models.enums

enum class LanguageEfficiency(val id: Int, val displayName: String) {
    HIGH(1, "HIGH"),
    MEDIUM(2, "MEDIUM"),
    LOW(3, "LOW")
}
