/*
 * Deletes a job seeker certificate through the repository and reports progress as a cold flow:
 * Loading, then Success or Error. The delete result goes through the same mapper as create, so
 * callers of both use cases handle one response type.
 */
package domain.usecase.job_seeker_certificates

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_certificates.toAddOrUpdateCertificateResponse

import domain.model.add_certificate.AddOrUpdateCertificateResponse
import domain.model.add_certificate.DeleteCertificateRequest
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteJobSeekerCertificatesUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(deleteCertificateRequest: DeleteCertificateRequest) : Flow<Resource<AddOrUpdateCertificateResponse>> = flow {
        try {
            emit(Resource.Loading())
            val certificateResponse = allJobsRepository.deleteJobSeekerCertificate(deleteCertificateRequest)
            emit(Resource.Success(data = certificateResponse.toAddOrUpdateCertificateResponse()))
        } catch (e: Exception) {
            // Failures come out as an emitted value carrying the exception handler's message
            // instead of being thrown to the collector.
            emit(Resource.Error(message = exceptionHandler.invoke(e)))
        }
    }
}
