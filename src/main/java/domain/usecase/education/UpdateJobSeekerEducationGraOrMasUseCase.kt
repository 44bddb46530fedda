/*
 * Runs the repository update of a job seeker's GraOrMas education record as a flow that emits
 * Loading, then either Success with the mapped domain response or Error built by the exception
 * handler.
 */
package domain.usecase.education

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.education.toAddOrUpdateEducationGraOrMasResponse
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasRequest
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateJobSeekerEducationGraOrMasUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection sends the update request
     * again.
     */
    operator fun invoke(addOrUpdateEducationGraOrMasRequest: AddOrUpdateEducationGraOrMasRequest): Flow<Resource<AddOrUpdateEducationGraOrMasResponse>> = flow {
        try {
            emit(Resource.Loading())
            val addOrUpdateEducationResponseDto = allJobsRepository.updateJobSeekerGraOrMasEducation(addOrUpdateEducationGraOrMasRequest)
            // Mapping stays inside the try, so a failure while converting the DTO also ends as
            // Error.
            emit(Resource.Success(data = addOrUpdateEducationResponseDto.toAddOrUpdateEducationGraOrMasResponse()))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler.invoke(e)))
        }
    }
}
