/*
 * Sends a skill update request to the repository and exposes the outcome as a cold flow; the
 * request is sent only when the flow is collected, and again on each new collection.
 */
package domain.usecase.skill

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.skills.UpdateJobSeekerSkillDto
import domain.model.skills.JobSeekerUpdateSkillsRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateJobSeekerSkillUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(jobSeekerUpdateSkillsRequest: JobSeekerUpdateSkillsRequest): Flow<Resource<UpdateJobSeekerSkillDto>> =
        flow {
            try {
                emit(Resource.Loading())
                val data =  allJobsRepository.updateJobSeekerSkill(jobSeekerUpdateSkillsRequest)
                // The repository's whole reply is passed on, unlike the skill-reading use cases
                // that pass on only a list from it.
                emit(Resource.Success(data = data))
            } catch (e: Exception) {
                emit(Resource.Error(message = exceptionHandler.invoke(e)))
            }
        }
}
