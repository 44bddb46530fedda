/*
 * Runs a repository lookup of private jobs for one category as a cold Flow. Each collection emits
 * Loading first, then either Success with the response's job list or Error with text from the
 * exception handler.
 */
package domain.usecase.private_job

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrivateJobListByCategoryUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(categoryId: Int): Flow<Resource<List<PrivateJob>>> = flow {
        try {
            emit(Resource.Loading())

            val privateJobListByCategoryDto = allJobsRepository
                .getPrivateJobListByCategory(categoryId)

            emit(Resource.Success(
                privateJobListByCategoryDto.privateJobs
            ))

        } catch (e: Exception) {
            // If the repository call fails, this Error follows the Loading already sent, so a
            // collector receives exactly two emissions in either outcome.
            emit(Resource.Error(message = exceptionHandler.invoke(e)))
        }
    }
}
