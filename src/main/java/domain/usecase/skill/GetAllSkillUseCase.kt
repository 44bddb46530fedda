/*
 * Fetches the job utility skills from the repository as a cold flow of Loading followed by Success
 * or Error.
 */
package domain.usecase.skill

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.skills.JobUtilitiesSkill
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllSkillUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<JobUtilitiesSkill>>> = flow {
        try {
            emit(Resource.Loading())
            val data = allJobsRepository.getAllSkills()
            // Only the jobUtilitiesSkills list is passed on; the rest of the repository's response
            // is dropped.
            emit(Resource.Success(data = data.jobUtilitiesSkills))
        } catch (e: Exception) {
            emit(Resource.Error(
                message = exceptionHandler.invoke(e)
            ))
        }
    }
}
