/*
 * Loads industry types from AllJobsRepository as a cold Flow that emits Loading first, then a
 * Success holding the list or an Error.
 */
package domain.usecase.profile.employment

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.industry_type.IndustryType

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetIndustryTypeUseCase(
    private val exceptionHandler: ExceptionHandler, private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(): Flow<Resource<List<IndustryType>?>> = flow {
        try {
            emit(Resource.Loading())
            // Only the industryTypes field of the DTO reaches the caller, with no further mapping.
            emit(Resource.Success(allJobsRepository.getIndustryTypeDto().industryTypes))
        } catch (e: Exception) {
            emit(Resource.Error(exceptionHandler(e)))
        }
    }
}
