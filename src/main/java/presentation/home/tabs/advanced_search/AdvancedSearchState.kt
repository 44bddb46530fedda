/*
 * Holds the search screen's status: separate loading flags for first page, paging and utilities,
 * an end-of-results flag, results, categories and error text.
 */
package presentation.home.tabs.advanced_search

import common.utils.UiText

import data.source.remote.dto.profile.personal_info.JobUtilitiesCategoriesDto

import domain.model.job_search.JobSearchResult

/**
 * Only jobSearchResult is var; other fields change through copy().
 */
data class AdvancedSearchState(
    val isEndReached : Boolean = false,
    val pressedSearch : Boolean = false,
    val isLoadingMore : Boolean = false,
    val isLoading : Boolean = false,
    val isUtilitiesLoading : Boolean = false,

    var jobSearchResult : JobSearchResult = JobSearchResult(),
    val jobUtilitiesCategoriesDto : JobUtilitiesCategoriesDto? = null,
    val hasError : UiText? = null,
)
