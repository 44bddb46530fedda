package presentation.home.tabs.advanced_search

import models.enums.AdvancedSearchOptionType

/**
 * onMinMaxChange's flag is true for min or start and false for max or end; null callbacks ignore
 * edits.
 */
data class FilterOption(
    val title: String, val options: List<Option> = listOf(),
    val tabs: List<Int>,
    val type: AdvancedSearchOptionType,
    val onCategoryChange: ((Int) -> Unit)? = null, // For single-select
    val onOptionChange: ((Option) -> Unit)? = null,
    val onMinMaxChange: ((String, Boolean) -> Unit)? = null  // For range input (min & max, start & end)
)
