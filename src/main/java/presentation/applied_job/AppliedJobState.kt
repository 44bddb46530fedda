/*
 * Immutable state for the applied-jobs screen: separate loading flags per operation, the fetched
 * applied-job data, remove and update responses, and the expected-salary input with its validation
 * error.
 */
package presentation.applied_job

import common.utils.UiText
import data.source.remote.dto.applied_job.GetAppliedJobDto
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import models.Message

/**
 * Defaults give the initial state: nothing loading, end not reached, empty responses, blank salary
 * and no errors; all fields are val, so changes need a new instance, such as one made with copy.
 */
data class AppliedJobState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isLoadingDelete: Boolean = false,
    val isLoadingUpdate: Boolean = false,
    val reachedToEnd: Boolean = false,
    val appliedJobDto: GetAppliedJobDto = GetAppliedJobDto(),
    val removeResponse: WishlistUpdateResponse = WishlistUpdateResponse(),
    val updateResponse: WishlistUpdateResponse = WishlistUpdateResponse(),
    val expectedSalary: String = "",
    val expectedSalaryError: Message? = null,
    val expectedSalaryUpdateResponse: WishlistUpdateResponse = WishlistUpdateResponse(),
    val responseError: UiText? = null
)
