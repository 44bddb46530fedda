/*
 * Turns the repository's quota fetch into a cold flow that, on each collection, emits Loading and
 * then one Success or one Error.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.quotas.toAllQuota

import domain.model.profile.personal_information.AllQuotas
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.flow

class GetAllQuotaUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke() = flow<Resource<AllQuotas>> {
        try {

            emit(Resource.Loading())

            // The DTO is mapped to AllQuotas inside the try, so a failure while mapping also ends
            // as an Error emission.
            val quotas = allJobsRepository
                .getQuotas().toAllQuota()

            emit(Resource.Success(quotas))

        } catch (e: Exception) {

            emit(
                Resource
                    .Error(exceptionHandler.invoke(e))
            )
        }
    }
}
