/*
 * Lists the five kinds of advanced search option as fixed constants.
 */
package models.enums

enum class AdvancedSearchOptionType {
    RADIO,
    CHECK,
    RANGE ,
    DATE_PICKER ,
    DROPDOWN
}
