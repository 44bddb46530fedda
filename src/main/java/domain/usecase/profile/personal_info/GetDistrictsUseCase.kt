/*
 * Fetches one division's districts as a flow: Loading first, then Success with the response's
 * list, or Error from the exception handler.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.district.District

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.flow

class GetDistrictsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    /**
     * divisionId is passed to the repository as given; the flow does nothing until collected, and
     * each collection repeats the request.
     */
    operator fun invoke(divisionId: Int) =
        flow<Resource<List<District>?>> {
            try {

                emit(Resource.Loading())


                // The list may be null; Success carries it unfiltered.
                val districts = allJobsRepository.getDistricts(divisionId).districts

                emit(Resource.Success(districts))

            } catch (e: Exception) {

                emit(
                    Resource
                        .Error(exceptionHandler.invoke(e))
                )
            }
        }
}
