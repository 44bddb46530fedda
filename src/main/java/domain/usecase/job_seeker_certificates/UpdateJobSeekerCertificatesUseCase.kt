/*
 * Builds a cold flow for updating a job seeker's certificate; nothing runs until it is collected,
 * and each collection calls the repository again. Collectors first get Loading, then either
 * Success carrying the mapped domain response or Error.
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

class UpdateJobSeekerCertificatesUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest):
            Flow<Resource<AddOrUpdateCertificateResponse>> =
        flow {
            try {
                // Loading is emitted before the repository call, so collectors can show progress
                // while the update runs.
                emit(Resource.Loading())
                emit(
                    Resource.Success(
                        allJobsRepository.updateJobSeekerCertificate(
                            addOrUpdateCertificateRequest
                        ).toAddOrUpdateCertificateResponse()
                    )
                )
            } catch (e: Exception) {
                // The catch also covers the mapping to the domain response, so a failure there
                // ends in Error too.
                emit(Resource.Error(exceptionHandler.invoke(e)))
            }

        }

}
