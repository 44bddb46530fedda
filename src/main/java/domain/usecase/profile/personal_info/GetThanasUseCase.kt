/*
 * Loads the thanas for one district from AllJobsRepository as a Flow that emits Loading, then
 * Success with the list or Error carrying ExceptionHandler's message.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.thana.Thana
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetThanasUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * districtId goes to the repository unchecked. Each collection repeats the request.
     */
    operator fun invoke(districtId: Int): Flow<Resource<List<Thana>>> = flow {
        try {
            emit(Resource.Loading())
            val thanas = allJobsRepository.getThanas(districtId)

            // Only the thanas list from the repository response is emitted, and the rest of that
            // response object is dropped.
            emit(Resource.Success(data = thanas.thanas))
        } catch (exception: Exception) {
            emit(
                Resource.Error(
                    message = exceptionHandler(exception)
                )
            )
        }
    }
}
