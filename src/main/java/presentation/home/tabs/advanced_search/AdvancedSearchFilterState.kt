/*
 * Gathers every advanced-search filter choice in one data class; null means unset, and salary,
 * experience, age and deadline bounds are nullable min/max string pairs.
 */
package presentation.home.tabs.advanced_search

/**
 * Only searchKeyword and orgType are var and can be set in place; other fields change only through
 * copy().
 */
data class AdvancedSearchFilterState(
    val selectedTitle: String = "Organization Type",
    var searchKeyword: String = "",
    var orgType : Option? = null,
    val liveJobSelect : Option? = null,
    val postedTodaySelect: Option? = null,
    val deadlineTodaySelect : Option? = null,
    val deadlineTomorrowSelect: Option? = null,
    val jobLabel: Option? = null,
    val employmentStatus : Option? = null,
    val workspace : Option? = null,
    val jobLocation : Option? = null,
    val gender : Option? = null,
    val deadlineStart : String? = null,
    val deadlineEnd : String? = null,
    val salaryMin : String? = null,
    val salaryMax : String? = null,
    val experienceMin : String? = null,
    val experienceMax : String? = null,
    val ageMin : String? = null,
    val ageMax : String? = null,
    val categoryId : Int? = null,

    
)
