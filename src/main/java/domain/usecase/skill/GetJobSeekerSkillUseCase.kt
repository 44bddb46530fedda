/*
 * Loads the job seeker's skills through the repository and reports progress as a flow: Loading
 * first, then Success or Error.
 */
package domain.usecase.skill

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.skills.Skill
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerSkillUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository

) {
    operator fun invoke(): Flow<Resource<List<Skill>>> = flow {
        try {
            emit(Resource.Loading())

            val data = allJobsRepository.getJobSeekerSkills()
            // Only the skills list from the response reaches collectors.
            emit(Resource.Success(data = data.skills))
        } catch (e: Exception) {
            // Caught exceptions arrive as an Error with the handler's message.
            emit(Resource.Error(message = exceptionHandler.invoke(e)))
        }
    }
}
