/*
 * Runs the repository update of a job seeker's PscOrJsc education record as a flow that emits
 * Loading, then either Success with the mapped domain response or Error built by the exception
 * handler.
 */
package domain.usecase.education

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.education.toAddOrUpdateEducationPscOrJscResponse
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscRequest
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateJobSeekerEducationPscOrJscUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * The flow is cold, so the update happens only when a collector subscribes, and again for each
     * new collector.
     */
    operator fun invoke(addOrUpdateEducationPscOrJscRequest: AddOrUpdateEducationPscOrJscRequest): Flow<Resource<AddOrUpdateEducationPscOrJscResponse>> = flow {
        try {
            emit(Resource.Loading())
            val addOrUpdateEducationResponseDto = allJobsRepository.updateJobSeekerPscOrJscEducation(addOrUpdateEducationPscOrJscRequest)
            // Conversion to the domain response happens inside the try, so a mapping failure is
            // reported as Error too.
            emit(Resource.Success(data = addOrUpdateEducationResponseDto.toAddOrUpdateEducationPscOrJscResponse()))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
