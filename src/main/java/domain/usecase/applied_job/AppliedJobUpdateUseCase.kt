/*
 * Updates the expected salary of an applied job through the repository inside a cold flow that
 * emits Loading, then Success with the response or Error mapped by the exception handler.
 */
package domain.usecase.applied_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.wishlist.WishlistUpdateResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppliedJobUpdateUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(id: Int, expectedSalary: Int): Flow<Resource<WishlistUpdateResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                // Both numbers are sent as strings in one map; for example, id 7 and salary 25000
                // give {"id"="7", "expected_salary"="25000"}.
                val data = mapOf("id" to id.toString(), "expected_salary" to expectedSalary.toString())
                val task = allJobsRepository.updateAppliedJJob(data)
                emit(Resource.Success(task))
            } catch (e: Exception) {
                emit(Resource.Error(exceptionHandler(e)))
            }

        }
}
