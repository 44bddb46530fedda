/*
 * Models each user action on an advanced search form as one case of a sealed class, so a `when`
 * over these events can be checked for exhaustiveness. Field events carry the new value, and range
 * events also carry a flag naming which bound changed.
 */
package presentation.home.tabs.advanced_search

sealed class AdvancedSearchEvent {
    data class CategoryChanged(val id: Int?) : AdvancedSearchEvent()
    /**
     * `isMin` defaults to true, so an event built without it targets the lower bound. The value
     * stays a nullable string, as it is for the age and experience events.
     */
    data class SalaryChanged(val value: String?, val isMin: Boolean = true) : AdvancedSearchEvent()
    data class AgeChanged(val value: String?, val isMin: Boolean = true) : AdvancedSearchEvent()
    data class ExperienceChanged(val value: String?, val isMin: Boolean = true) : AdvancedSearchEvent()
    data class TitleChanged(val title: String) : AdvancedSearchEvent()
    /**
     * `isStart` picks the range end in the same way: true, the default, means start.
     */
    data class DeadlineRangeChanged(val value: String?, val isStart: Boolean = true) : AdvancedSearchEvent()
    /**
     * Every `Option`-based event takes a nullable option.
     */
    data class DeadlineTomorrowChanged(val option: Option?) : AdvancedSearchEvent()
    data class DeadlineTodayChanged(val option: Option?) : AdvancedSearchEvent()
    data class PostedTodayChanged(val option: Option?) : AdvancedSearchEvent()
    data class LiveJobChanged(val option: Option?) : AdvancedSearchEvent()
    data class JobLocationChanged(val option: Option?) : AdvancedSearchEvent()
    data class WorkspaceChanged(val option: Option?) : AdvancedSearchEvent()
    data class EmploymentStatusChanged(val option: Option?) : AdvancedSearchEvent()
    data class JobLabelChanged(val option: Option?) : AdvancedSearchEvent()
    data class GenderChanged(val option: Option?) : AdvancedSearchEvent()
    data class OrgTypeChanged(val option: Option?) : AdvancedSearchEvent()
    /**
     * Carries no data, so the singleton `data object` serves as the submit signal.
     */
    data object ApplyFilterSubmit : AdvancedSearchEvent()
}
