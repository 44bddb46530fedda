/*
 * Identifies which of the two dropdowns, category or grade, is meant.
 */
package presentation.notification_settings

enum class SelectedDropdown {
    Category,
    Grade
}
