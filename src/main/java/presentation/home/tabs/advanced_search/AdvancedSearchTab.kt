/*
 * Builds the advanced job search screen in Jetpack Compose. It has a header with the result count
 * or a hint, a body that switches between loading, an initial prompt, a results list and a
 * no-results message, and a modal filter bottom sheet. Search data comes from `viewModel.state`,
 * while filter selections come from the shared `AppStateManager.advancedSearchFilterState`, which
 * both the sheet sizing and `FilterOptions` read. The sheet lists pills and a two-pane option
 * picker: titles on the left, and on the right the choices for whichever title matches
 * `selectedTitle`. Applying closes the sheet and then sends `ApplyFilterSubmit` to the view model.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.skydoves.flexible.bottomsheet.material.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState
import common.Height
import common.Width
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.theme.c_71B22F
import common.ui.theme.c_E9FEF6
import common.ui.theme.white
import common.ui.theme.Mulish
import models.enums.AdvancedSearchOptionType
import kotlin.collections.listOfNotNull

/**
 * Screen entry point. Navigation is delegated to the callers through the back handler and the two
 * job-details callbacks, which receive the job id, title and organization id. All search and
 * filter actions go through `viewModel`.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalLayoutApi::class)
@Composable
fun AdvancedSearchTab(
    onBackPressed: () -> Unit,
    navigateToGovtJobDetails: (jobId: Int, jobTitle: String, orgId: Int) -> Unit,
    navigateToPrivateJobDetails: (jobId: Int, jobTitle: String, orgId: Int) -> Unit,
    viewModel: AdvancedSearchViewModel,
) {
    // Reading `.value` during composition subscribes this composable, so any new search state from
    // the view model triggers a recomposition.
    val state = viewModel.state.value
    // Global filter state shared with `FilterOptions` and the pill row; reading it here lets the
    // sheet sizing follow the selected organization type.
    val advancedSearchFilterState = AppStateManager.advancedSearchFilterState.value
    // Organization type 2 keeps the filter sheet fully expanded
    val flexibleSheetState = rememberFlexibleBottomSheetState(
        savedStateOfExpanded = advancedSearchFilterState.orgType?.id == 2,
        isModal = true,
        flexibleSheetSize = FlexibleSheetSize(
            fullyExpanded = if (advancedSearchFilterState.orgType?.id == 2) 1f else 0.9f,
            intermediatelyExpanded = if (advancedSearchFilterState.orgType?.id == 2) 1f else 0.5f,
            slightlyExpanded = if (advancedSearchFilterState.orgType?.id == 2) 1f else 0.15f
        )
    )
    // `rememberSaveable` keeps the sheet open or closed across activity recreation, such as a
    // rotation, unlike plain `remember`.
    val isFilterOpen = rememberSaveable { mutableStateOf(false) }
    // The keyboard controller can be null, so every `hide()` call below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyTopBar(
            title = getString(Strings.advanced_search),
            onBackPressed = onBackPressed,
            0.dp
        )
        // The height is fixed first, so `fillMaxSize` can only stretch the row's width and stays
        // within the 50dp height.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxSize()
                .padding(horizontal = 15.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Before any search, a hint is shown; after one, a green badge shows
            // `jobSearchResult.count` followed by the "job found" label.
            if(state.pressedSearch) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .background(color = c_71B22F, shape = RoundedCornerShape(5.dp)),
                        contentAlignment = Alignment.TopStart
                    ) { Text(
                        text = state.jobSearchResult.count.toString(),
                        modifier = Modifier.padding(horizontal = 7.dp, vertical = 5.dp),
                        color = white
                    ) }
                    Width(10)
                    Text(getString(Strings.job_found))
                }
            }else {
                Text(getString(Strings.search_your_job_here))
            }
            // This weighted spacer takes all remaining width and pushes the filter button to the
            // right edge whatever the left-hand text is.
            Spacer(modifier = Modifier.weight(1f))
            // The clip comes before `clickable`, so the press ripple is confined to the 30dp
            // rounded shape, which on a 30dp box is a circle matching the background.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .background(color = c_71B22F, shape = CircleShape)
                    .clip(RoundedCornerShape(30.dp))
                    .clickable {
                        // Only opens the sheet, since the sheet's visibility is driven by this
                        // flag; hiding the keyboard stops it covering the sheet.
                        isFilterOpen.value = true
                        keyboardController?.hide()
                    },
                contentAlignment = Alignment.Center
            ){
                Icon(
                    Icons.Default.FilterAlt,
                    contentDescription = "filter",
                    tint = white,
                    modifier = Modifier.padding(2.dp),
                )
            }
        }
        Divider()
        // Loading is checked first, so a spinner replaces everything, even when an earlier search
        // has already set `pressedSearch`.
        if (state.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                MyLoading()
            }
        } else if (!state.pressedSearch) {
            // The bottom padding of 50dp shifts the centered search placeholder slightly upward.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(170.dp)
                        .background(Color.Gray.copy(alpha = 0.1f), shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            Icons.Default.Search,
                            null,
                            modifier = Modifier.size(100.dp),
                            tint = Color.Gray.copy(alpha = 0.5f)
                        )
                        Height(5)
                        Text(
                            getString(Strings.find_your_job),
                            color = Color.Gray,
                            style = Mulish.Regular.s10(),
                        )
                    }
                }
            }
        }else{
            val jobSearchResult = state.jobSearchResult
            // The list is shown if either job list has entries; when both are empty after a
            // search, the "no job found" text is shown instead.
            if (jobSearchResult.govtJobs.isNotEmpty() || jobSearchResult.privateJobs.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 0.dp
                    )
                ) {
                    item { }
                    // `GovtJobLazyItem` returns a lambda, which is invoked with the lazy item
                    // scope and the row index. The government rows are emitted before the private
                    // ones.
                    items(jobSearchResult.govtJobs.size) { GovtJobLazyItem(
                        viewModel, navigateToGovtJobDetails
                    )(this, it) }
                    items(jobSearchResult.privateJobs.size) { PrivateJobLazyItem(
                        viewModel, navigateToPrivateJobDetails
                    )(this, it) }
                    // A single trailing item is always appended after both job lists, and it is
                    // built from the view model by `LoadingLazyItem`.
                    item {
                        LoadingLazyItem(viewModel)(this)
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(getString(Strings.no_job_found))
                }
            }
        }
    }
    // The sheet exists only while the flag is true. Dismissing it by swipe or scrim only resets
    // the flag and hides the keyboard, without sending any event to the view model.
    if (isFilterOpen.value) {
        FlexibleBottomSheet(
            onDismissRequest = {
                isFilterOpen.value = false
                keyboardController?.hide()
            },
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 20.dp),
            sheetState = flexibleSheetState,
            containerColor = white,
            scrimColor = Color.Black.copy(alpha = 0.32f),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                Text(getString(Strings.filter), style = Mulish.Bold.s20())
                Spacer(modifier = Modifier.weight(1f))
                Box(modifier = Modifier
                    .width(140.dp)
                    .height(40.dp),
                    contentAlignment = Alignment.TopStart
                ){
                    // Applying closes the sheet and hides the keyboard first, then sends
                    // `ApplyFilterSubmit`, which leaves the search with the current shared filter
                    // state to the view model.
                    MyButtons(getString(Strings.apply_filter), onClick = {
                        isFilterOpen.value = false
                        keyboardController?.hide()
                        viewModel.onEvent(AdvancedSearchEvent.ApplyFilterSubmit)
                    })
                }
            }
            Height(10)
            // `FlowRow` wraps pills onto new lines when they exceed the sheet width. The end and
            // bottom padding of each pill provide the spacing between them.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            ) {
                // `AdvancedSearchFilterPills` returns a lambda that is run inside the `FlowRow`
                // scope, the same factory pattern used for the lazy items.
                AdvancedSearchFilterPills(viewModel)(this)
            }
            Height(10)
            Divider()
            FilterOptions(viewModel)
        }
    }
}

/**
 * Renders a label chip with a clear icon. Only the 20dp icon is clickable and calls `onRemove`, so
 * tapping the label itself does nothing.
 */
@Composable
fun RemovablePillItem(label: String, onRemove: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(end = 10.dp, bottom = 7.dp)
    ){
        Row(
            modifier = Modifier
                .background(color = c_E9FEF6, shape = RoundedCornerShape(5.dp))
                .height(32.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = label, color = Color.Black)
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onRemove() },
                tint = Color.Gray
            )
        }
    }
}

/**
 * Two-pane filter editor that splits the width 4.5 to 6 between the option titles and the editor
 * for the selected title.
 */
@Composable
fun FilterOptions(viewModel: AdvancedSearchViewModel) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each title item receives the keyboard controller and focus manager, so switching titles
        // can dismiss input from the text fields on the right.
        LazyColumn(modifier = Modifier.weight(4.5f)) {
            items(viewModel.filterOptions.size) {
                FilterOptionTitleItem(viewModel, keyboardController, focusManager)(this, it)
            }
        }
        LazyColumn(
            modifier = Modifier.weight(6f)
        ){
            // Read inside the lazy list content, so the right pane rebuilds whenever the selected
            // title or any filter value in the shared state changes.
            val advancedSearchFilterState = AppStateManager.advancedSearchFilterState.value
            // Relies on `selectedTitle` equalling one of the option titles: `indexOfFirst` returns
            // -1 on no match, and indexing the list with -1 throws.
            val selectedOption = viewModel.filterOptions[viewModel.filterOptions.indexOfFirst {
                it.title == advancedSearchFilterState.selectedTitle
            }]
            when(selectedOption.type){
                AdvancedSearchOptionType.RADIO, AdvancedSearchOptionType.CHECK -> {
                    // Collects the currently chosen values for the selected title. `listOfNotNull`
                    // drops unset fields, so for "Deadline" with only `liveJobSelect` and
                    // `deadlineTodaySelect` set, the list has two entries. Any unlisted title
                    // yields an empty list, so nothing is shown as chosen.
                    val selectedList = when (advancedSearchFilterState.selectedTitle) {
                        "Job Location" -> listOfNotNull(advancedSearchFilterState.jobLocation)
                        "Job Label" -> listOfNotNull(advancedSearchFilterState.jobLabel)
                        "Deadline" -> listOfNotNull(
                            advancedSearchFilterState.liveJobSelect,
                            advancedSearchFilterState.postedTodaySelect,
                            advancedSearchFilterState.deadlineTodaySelect,
                            advancedSearchFilterState.deadlineTomorrowSelect
                        )
                        "Organization Type" -> listOfNotNull(advancedSearchFilterState.orgType)
                        "Gender" -> listOfNotNull(advancedSearchFilterState.gender)
                        "Employment Status" -> listOfNotNull(advancedSearchFilterState.employmentStatus)
                        "Workspace" -> listOfNotNull(advancedSearchFilterState.workspace)
                        else -> emptyList()
                    }
                    // There is one row per option, and each row gets the same `selectedList` to
                    // decide whether it appears chosen.
                    items(selectedOption.options.size) { FilterOptionChoiceItem(selectedOption, selectedList)(this, it) }
                }

                AdvancedSearchOptionType.DROPDOWN -> {
                    // The stored category id is passed only when the title is "Category"; any
                    // other dropdown title starts with no selection (null).
                    val selectedCategoryId =
                        if (advancedSearchFilterState.selectedTitle == "Category")
                            advancedSearchFilterState.categoryId else null
                    item{ FilterOptionCategoryField(viewModel, selectedCategoryId, selectedOption)(this) }
                }

                AdvancedSearchOptionType.DATE_PICKER -> {
                    // Stored deadline dates are used only for the "Deadline Date" title. Any other
                    // date-picker title gets empty strings for both fields.
                    val startDate =
                        if (advancedSearchFilterState.selectedTitle == "Deadline Date")
                            advancedSearchFilterState.deadlineStart else ""
                    val endDate =
                        if (advancedSearchFilterState.selectedTitle == "Deadline Date")
                            advancedSearchFilterState.deadlineEnd else ""
                    item { FilterOptionDateFields(startDate, endDate, selectedOption)(this) }
                }

                AdvancedSearchOptionType.RANGE -> {
                    // Picks the stored minimum for "Age", "Salary" or "Experience"; any other
                    // range title gets an empty string. For example, "Salary" uses `salaryMin`.
                    val min = when (advancedSearchFilterState.selectedTitle) {
                        "Age" -> advancedSearchFilterState.ageMin
                        "Salary" -> advancedSearchFilterState.salaryMin
                        "Experience" -> advancedSearchFilterState.experienceMin
                        else -> ""
                    }
                    // Mirrors the minimum lookup using the max fields, so each range title always
                    // gets its min and max from the same filter group.
                    val max = when (advancedSearchFilterState.selectedTitle) {
                        "Age" -> advancedSearchFilterState.ageMax
                        "Salary" -> advancedSearchFilterState.salaryMax
                        "Experience" -> advancedSearchFilterState.experienceMax
                        else -> ""
                    }
                    item { FilterOptionRangeFields(selectedOption, min, max)(this) }
                }
            }
        }
    }

}
