/*
 * Gives each education level a label and an id from 0 to 5 that equals its ordinal.
 */
package models.enums

enum class EducationLevel(val id: Int, val displayName: String) {
    PSC(0, "PSC/Equivalent Level"),
    JSC(1, "JSC/Equivalent Level"),
    SSC(2, "SSC/Equivalent Level"),
    HSC(3, "HSC/Equivalent Level"),
    GRA(4, "GRADUATION/Equivalent Level"),
    MAS(5, "MASTERS/Equivalent Level")
}
