/*
 * Fetches all of the job seeker's certificates as a cold flow that emits Loading, then Success or
 * Error.
 */
package domain.usecase.job_seeker_certificates

import common.utils.ExceptionHandler
import common.utils.Resource

import data.source.remote.dto.job_seeker_certificates.Certificate

import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetJobSeekerAllCertificatesUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(): Flow<Resource<List<Certificate>>> = flow{
        try {
            emit(Resource.Loading())
            val jobSeekerCertificates = allJobsRepository.getJobSeekerCertificates()
            // Only the certificates list from the repository result is passed on, still as the
            // remote Certificate type rather than a domain model.
            emit(Resource.Success(data = jobSeekerCertificates.certificates))
        } catch (e: Exception) {
            emit(Resource.Error(message = exceptionHandler.invoke(e)))
        }
    }
}
