/*
 * Creates a job seeker certificate through the repository and reports progress as a cold flow of
 * Resource states: Loading first, then Success with the mapped response or Error. Nothing runs
 * until the flow is collected, and each collection sends the request again.
 */
package domain.usecase.job_seeker_certificates

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_certificates.toAddOrUpdateCertificateResponse

import domain.model.add_certificate.AddOrUpdateCertificateRequest
import domain.model.add_certificate.AddOrUpdateCertificateResponse
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddJobSeekerCertificatesUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest): Flow<Resource<AddOrUpdateCertificateResponse>> = flow {
        try {
            emit(Resource.Loading())
            // An exception here or in the mapping below skips Success, so the flow ends with one
            // Error after Loading.
            val certificateResponse = allJobsRepository.createJobSeekerCertificate(addOrUpdateCertificateRequest)
            emit(Resource.Success(data = certificateResponse.toAddOrUpdateCertificateResponse()))
        } catch (e: Exception) {
            emit(Resource.Error(message = exceptionHandler.invoke(e)))
        }
    }
}
