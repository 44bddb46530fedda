package presentation.home.tabs.advanced_search

import models.enums.AdvancedSearchOptionType

/**
 * onRangeChange's flag is true for min or start and false for max or end; null callbacks ignore
 * edits.
 */
data class FilterOption(
    val title: String, val options: List<Option> = listOf(),
    val visibleOnOrgID: List<Int>,
    val advancedSearchOptionType: AdvancedSearchOptionType,
    val onDropdownChange: ((Int) -> Unit)? = null, // For single-select
    val onOptionChange: ((Option) -> Unit)? = null,
    val onRangeChange: ((String, Boolean) -> Unit)? = null  // For range input (min & max, start & end)
)
