/*
 * Wraps one private job application call to the repository in a cold Flow of Resource states, so a
 * collector sees Loading first and then either Success with the mapped response or Error.
 */
package domain.usecase.private_job_apply

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.private_job_apply.toPrivateJobApplyResponse
import domain.model.private_job_apply.PrivateJobApplyRequest
import domain.model.private_job_apply.PrivateJobApplyResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PrivateJobApplyUseCase (
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * Nothing runs until the flow is collected, and each new collection sends the application
     * request again.
     */
    operator fun invoke(privateJobApplyRequest: PrivateJobApplyRequest): Flow<Resource<PrivateJobApplyResponse>> = flow {

        try {
            emit(Resource.Loading())

            val response = allJobsRepository.privateJobApplyCreate(privateJobApplyRequest)

            emit(Resource.Success(data = response.toPrivateJobApplyResponse()))
        } catch (e: Exception) {

            // An exception from the repository call or the mapping becomes one Error built by
            // exceptionHandler.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
