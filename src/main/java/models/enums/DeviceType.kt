/*
 * Three device classes: up to 5 inches, larger than 5 inches, or tab.
 */
package models.enums

enum class DeviceType {
    SMALL_5_INCH_OR_LESS,
    NORMAL_MORE_THAN_5_INCH,
    TAB
}
