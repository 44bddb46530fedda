/*
 * Runs a job seeker profile update through the repository as a cold flow that emits Loading, then
 * either Success with the mapped response or Error with the exception handler's message. Before
 * Success is emitted, each field's server error message goes through filterErrorResponse. That
 * step clears an "invalid value" error for any field the request actually filled in. Nothing runs
 * until the flow is collected, and each collection sends a new request.
 */
package domain.usecase.profile.overview

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.profile.job_seeker_profile.profile_update.toProfileUpdateResponse

import domain.model.profile.overview.ProfileUpdateRequest
import domain.model.profile.overview.ProfileUpdateResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import models.Message

class JobSeekerProfileUpdateUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(profileUpdateRequest: ProfileUpdateRequest): Flow<Resource<ProfileUpdateResponse>> = flow {

        try {

            emit(Resource.Loading())


            // apply changes the mapped response in place, so the Success below carries the
            // filtered error messages and not the raw server ones.
            val response = allJobsRepository.jobSeekerProfileUpdate(profileUpdateRequest).toProfileUpdateResponse().apply {

                nameErrorMsg = filterErrorResponse(nameErrorMsg,isInitialRequestValid = (profileUpdateRequest.name.isNotEmpty()))

                nameBanglaErrorMsg = filterErrorResponse(nameBanglaErrorMsg,isInitialRequestValid = (profileUpdateRequest.nameBangla.isNotEmpty()))

                emailErrorMsg = filterErrorResponse(emailErrorMsg,isInitialRequestValid = (profileUpdateRequest.email.isNotEmpty()))

                phoneErrorMsg = filterErrorResponse(phoneErrorMsg,isInitialRequestValid = (profileUpdateRequest.phoneNumber.isNotEmpty()))

                otpErrorMsg = filterErrorResponse(otpErrorMsg,isInitialRequestValid = (profileUpdateRequest.otp.isNotEmpty()))

                careerObjectiveErrorMsg = filterErrorResponse(careerObjectiveErrorMsg,isInitialRequestValid = (profileUpdateRequest.careerObjective.isNotEmpty()))

                careerSummaryErrorMsg = filterErrorResponse(careerSummaryErrorMsg,isInitialRequestValid = (profileUpdateRequest.careerSummary.isNotEmpty()))

                // Numeric fields count as filled only when above zero: jobType 0 keeps an "invalid
                // value" error, while jobType 3 drops it.
                jobTypeErrorMsg = filterErrorResponse(jobTypeErrorMsg,isInitialRequestValid = (profileUpdateRequest.jobType > 0))

                employmentErrorMsg = filterErrorResponse(employmentErrorMsg,isInitialRequestValid = (profileUpdateRequest.employmentType > 0))

            }






            emit(Resource.Success(response))


        } catch (exception: Exception) {
            // This catches failures from the repository call and from the mapping, so a collector
            // sees Loading followed by Error.
            emit(Resource.Error(message = exceptionHandler(exception)))
        }

    }

    //Drops an "invalid value" error for a field the request did fill in
    private fun filterErrorResponse(responseFromServer: Message?,isInitialRequestValid:Boolean):Message?{
        // The check ignores case and reads only the English text; a null message or a null en
        // fails the comparison, so that message passes through unchanged.
        return if (isInitialRequestValid && responseFromServer?.en?.lowercase() == "invalid value"){
            null
        }else{
            responseFromServer
        }
    }

}
