/*
 * Wraps a paged fetch of government job notices in a cold Flow that emits Loading, then Success
 * with the result or Error.
 */
package domain.usecase.notice

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.notice.GovtJobNoticeDto
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGovtJobNoticeUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {
    operator fun invoke(page: Int): Flow<Resource<GovtJobNoticeDto>> = flow {

        try {
            emit(Resource.Loading())
            val govtJobNotice = allJobsRepository.getGovtJobNotice(page = page)
            emit(Resource.Success(govtJobNotice))
        } catch (e: Exception) {
            // Exceptions from the fetch become an Error, built from the exception handler's
            // result, rather than being rethrown to the collector.
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
