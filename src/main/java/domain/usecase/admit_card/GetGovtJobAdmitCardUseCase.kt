/*
 * Wraps one paged admit-card fetch from the repository in a cold flow that emits Loading, then
 * either Success with the result or Error built by the exception handler; nothing runs until
 * collected, and each collection fetches again.
 */
package domain.usecase.admit_card

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.admit_card.GovtJobAdmitCardDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGovtJobAdmitCardUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(page: Int): Flow<Resource<GovtJobAdmitCardDto>> = flow {
        try {
            emit(Resource.Loading())
            val task = allJobsRepository.getGovtJobAdmitCard(page)
            emit(Resource.Success(task))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }

    }
}
