/*
 * Four religions, each paired with an id starting at 1 and a label.
 */
package models.enums

enum class Religion(val id: Int, val displayName: String) {
    ISLAM(1, "ISLAM"),
    HINDUISM(2, "HINDUISM"),
    CHRISTIANITY(3, "CHRISTIANITY"),
    BUDDHISM(4, "BUDDHISM")
}
