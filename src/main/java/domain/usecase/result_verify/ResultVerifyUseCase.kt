/*
 * Turns one repository call that verifies a result into a cold flow of Loading, then Success with
 * the reply or Error; nothing runs until the flow is collected, and each collection repeats the
 * call.
 */
package domain.usecase.result_verify

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.verify_result.VerifyResultDto
import domain.model.verify_result.VerifyResultRequest
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResultVerifyUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(verifyResultRequest: VerifyResultRequest): Flow<Resource<VerifyResultDto>> =
        flow {
            try {
                emit(Resource.Loading())

                val data = allJobsRepository.resultVerify(verifyResultRequest)
                emit(Resource.Success(data = data))
            } catch (e: Exception) {
                // A failure reaches collectors as an Error carrying only the handler's message,
                // not the exception itself.
                emit(Resource.Error(message = exceptionHandler.invoke(e)))
            }
        }
}
