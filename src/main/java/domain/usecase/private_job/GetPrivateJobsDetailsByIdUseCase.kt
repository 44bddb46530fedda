/*
 * Loads the details of one private job by id through the repository and streams them as a Flow. It
 * emits Loading, then Success with the response's details, or Error.
 */
package domain.usecase.private_job

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.private_job.job_details.Details

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrivateJobsDetailsByIdUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(jobId: Int): Flow<Resource<Details>> = flow {

        try {

            emit(Resource.Loading())

            val detailsDto = allJobsRepository.getPrivateJobDetailsById(jobId)
            emit(Resource.Success(detailsDto.details))

        } catch (e: Exception) {
            // The handler's result is passed positionally as the Error's message.
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }

    }

}
