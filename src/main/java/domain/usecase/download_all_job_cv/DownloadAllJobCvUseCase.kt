/*
 * Fetches all job CVs from the repository and hands them out as raw bytes. The flow emits Loading
 * first, then Success with the Base64-decoded cvData. If something throws, it emits an Error built
 * by the exception handler.
 */
package domain.usecase.download_all_job_cv

import common.utils.ExceptionHandler
import common.utils.Resource
import domain.repository.AllJobsRepository
import io.ktor.util.decodeBase64Bytes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadAllJobCvUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

     operator fun invoke(): Flow<Resource<ByteArray>> =
        flow {
            try {
                emit(Resource.Loading())


                val response = allJobsRepository.downloadAllJobsCv()
                println(response)
                // Decoding runs inside the try, so any exception it raises is reported as an Error
                // like a repository failure.
                emit(Resource.Success(response.cvData.decodeBase64Bytes()))


            } catch (e: Exception) {
                val error = exceptionHandler(e)
                emit(Resource.Error(error))
            }
        }
}
