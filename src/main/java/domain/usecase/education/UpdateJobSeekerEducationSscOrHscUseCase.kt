/*
 * Runs the repository update of a job seeker's SscOrHsc education record as a flow that emits
 * Loading, then either Success with the mapped domain response or Error built by the exception
 * handler.
 */
package domain.usecase.education

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.education.toAddOrUpdateEducationSscOrHscResponse
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscRequest
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateJobSeekerEducationSscOrHscUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * Calling invoke only builds the flow; the repository call is made on each collection.
     */
    operator fun invoke(addOrUpdateEducationSscOrHscRequest: AddOrUpdateEducationSscOrHscRequest): Flow<Resource<AddOrUpdateEducationSscOrHscResponse>> = flow {
        try {
            emit(Resource.Loading())
            val addOrUpdateEducationResponseDto = allJobsRepository.updateJobSeekerSscOrHscEducation(addOrUpdateEducationSscOrHscRequest)
            emit(Resource.Success(data = addOrUpdateEducationResponseDto.toAddOrUpdateEducationSscOrHscResponse()))
        } catch (e: Exception) {
            // Any exception from the repository call or the mapping reaches here after Loading was
            // already emitted, so collectors see Loading followed by Error.
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
