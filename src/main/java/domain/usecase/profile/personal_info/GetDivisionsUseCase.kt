/*
 * Emits Loading, then Success with the repository's division list or an Error from the exception
 * handler; each collection repeats the request.
 */
package domain.usecase.profile.personal_info

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.division.Division

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.flow

class GetDivisionsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke() = flow<Resource<List<Division>?>> {
        try{
            emit(Resource.Loading())
            // Null divisions pass into Success unchanged.
            val divisions = allJobsRepository.getDivisions().divisions
            emit(Resource.Success(divisions))
        }catch (e:java.lang.Exception){
            emit(
                Resource
                    .Error(exceptionHandler.invoke(e))
            )
        }
    }
}
