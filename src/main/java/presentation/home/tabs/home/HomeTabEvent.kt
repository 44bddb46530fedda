/*
 * Home tab events that carry a new search keyword or a new organisation type.
 */
package presentation.home.tabs.home

sealed class HomeTabEvent {
    data class SearchKeywordChanged(val keyword: String) : HomeTabEvent()
    data class OrgTypeChanged(val orgType: String) : HomeTabEvent()
}
