package models.enums

/**
 * Three workplace arrangements with ids 1 to 3 and descriptive display labels.
 */
enum class WorkPlaceType(val id: Int, val displayName: String) {
    Office(1, "Work At Office"),
    REMOTE(2, "Work From Home/Remote"),
    HYBRID(3, "Hybrid")
}
