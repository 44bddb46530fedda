/*
 * Selectable filter choice, an id paired with its display name.
 */
package presentation.home.tabs.advanced_search

data class Option(val id: Int, val name: String)
