/*
 * Records whether the keyboard is currently opened or closed.
 */
package models.enums

enum class KeyboardStatus {
    OPENED,
    CLOSED
}
