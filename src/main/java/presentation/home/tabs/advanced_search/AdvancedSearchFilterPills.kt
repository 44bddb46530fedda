/*
 * Shows one removable pill for each filter that is set in the shared advanced-search filter state,
 * drawn inside the caller's FlowRow. Every check reads
 * AppStateManager.advancedSearchFilterState.value afresh, so the pills follow that state on each
 * recomposition, and they appear in the order of the checks below. Removing the keyword pill
 * writes a changed copy of the state straight into AppStateManager. Every other pill instead sends
 * a ...Changed event with null through the view model, leaving the clearing of that field to the
 * view model's event handling. The category pill also reads the view model's own state to turn the
 * selected id into a readable name.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import common.manager.AppStateManager

/**
 * The view model is kept for two uses only: sending the events that clear single filters, and
 * looking up loaded categories for the category label.
 */
class AdvancedSearchFilterPills(
    private val viewModel: AdvancedSearchViewModel
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // apply makes the FlowRow scope the receiver for every pill call in this block, and invoke
        // returns nothing.
        scope.apply {
            // An empty keyword counts as no keyword. Removal therefore sets it back to an empty
            // string, not null, and changes only that one field through copy.
            if (AppStateManager.advancedSearchFilterState.value.searchKeyword.isNotEmpty())
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.searchKeyword,
                    onRemove = {
                        AppStateManager.setAdvancedSearchFilterState(
                            AppStateManager.advancedSearchFilterState.value.copy(searchKeyword = "")
                        )
                    }
                )

            // The label is the selected value's name property. The not-null assertion relies on
            // the null check just before it.
            if (AppStateManager.advancedSearchFilterState.value.orgType != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.orgType!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.OrgTypeChanged(null)) }
                )

            // These selection pills follow the same rule. Each appears only while its field is
            // non-null, and removing it sends the matching event with null.
            if (AppStateManager.advancedSearchFilterState.value.liveJobSelect != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.liveJobSelect!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.LiveJobChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.postedTodaySelect != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.postedTodaySelect!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.PostedTodayChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.deadlineTodaySelect != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.deadlineTodaySelect!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.DeadlineTodayChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.deadlineTomorrowSelect != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.deadlineTomorrowSelect!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.DeadlineTomorrowChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.jobLabel != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.jobLabel!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.JobLabelChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.employmentStatus != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.employmentStatus!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.EmploymentStatusChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.workspace != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.workspace!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.WorkspaceChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.jobLocation != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.jobLocation!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.JobLocationChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.gender != null)
                RemovablePillItem(
                    label = AppStateManager.advancedSearchFilterState.value.gender!!.name,
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.GenderChanged(null)) }
                )

            // The minimum pill passes only null, while the maximum pill below also passes false.
            // That second argument is what tells SalaryChanged which bound to clear, and the same
            // pattern holds for experience, age and deadline.
            if (AppStateManager.advancedSearchFilterState.value.salaryMin != null)
                RemovablePillItem(
                    label = "Salary (Min): ${AppStateManager.advancedSearchFilterState.value.salaryMin}",
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.SalaryChanged(null)) }
                )

            // The label puts the value in its text as it stands. A maximum of 5000 shows as
            // "Salary (Max): 5000".
            if (AppStateManager.advancedSearchFilterState.value.salaryMax != null)
                RemovablePillItem(
                    label = "Salary (Max): ${AppStateManager.advancedSearchFilterState.value.salaryMax}",
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.SalaryChanged(null, false)) }
                )

            // The minimum and maximum pills are separate, so removing one bound leaves the other
            // filter in place.
            if (AppStateManager.advancedSearchFilterState.value.experienceMin != null)
                RemovablePillItem(
                    label = "Experience (Min): ${AppStateManager.advancedSearchFilterState.value.experienceMin}",
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.ExperienceChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.experienceMax != null)
                RemovablePillItem(
                    label = "Experience (Max): ${AppStateManager.advancedSearchFilterState.value.experienceMax}",
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.ExperienceChanged(null, false)) }
                )

            // Age bounds are handled the same way as experience and salary, one pill for each
            // bound that is set.
            if (AppStateManager.advancedSearchFilterState.value.ageMin != null)
                RemovablePillItem(
                    label = "Age (Min): ${AppStateManager.advancedSearchFilterState.value.ageMin}",
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.AgeChanged(null)) }
                )

            if (AppStateManager.advancedSearchFilterState.value.ageMax != null)
                RemovablePillItem(
                    label = "Age (Max): ${AppStateManager.advancedSearchFilterState.value.ageMax}",
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.AgeChanged(null, false)) }
                )

            // The deadline start is shown through its toString form, with no date formatting
            // applied here.
            if (AppStateManager.advancedSearchFilterState.value.deadlineStart != null)
                RemovablePillItem(
                    label = "Deadline start: ${AppStateManager.advancedSearchFilterState.value.deadlineStart}",
                    onRemove = {
                        viewModel.onEvent(AdvancedSearchEvent.DeadlineRangeChanged(null))
                    }
                )

            // The false argument makes DeadlineRangeChanged clear the end of the range instead of
            // its start.
            if (AppStateManager.advancedSearchFilterState.value.deadlineEnd != null)
                RemovablePillItem(
                    label = "Deadline end: ${AppStateManager.advancedSearchFilterState.value.deadlineEnd}",
                    onRemove = {
                        viewModel.onEvent(AdvancedSearchEvent.DeadlineRangeChanged(null, false))
                    }
                )

            // This label uses the matching category's name. While the categories are not loaded,
            // or none matches the selected id, the id itself is shown instead.
            if (AppStateManager.advancedSearchFilterState.value.categoryId != null)
                // For example, with categoryId 7 and the categories not yet loaded, the label is
                // "7". Once a category with id 7 named "Finance" has loaded, the label becomes
                // "Finance" on the next recomposition.
                RemovablePillItem(
                    label = viewModel.state.value.jobUtilitiesCategoriesDto?.jobUtilitiesCategories
                        ?.firstOrNull { it.id == AppStateManager.advancedSearchFilterState.value.categoryId }?.name
                        ?: AppStateManager.advancedSearchFilterState.value.categoryId.toString(),
                    onRemove = { viewModel.onEvent(AdvancedSearchEvent.CategoryChanged(null)) }
                )
        }
    }

}
