/*
 * Turns a repository fetch of one organisation's jobs into a cold flow; every collection reruns
 * the fetch, emitting Loading first, then Success or Error.
 */
package domain.usecase.govt_job

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.govt_job_org.org_jobs.GovtJob
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrgJobsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(orgId:Int): Flow<Resource<List<GovtJob>>> =
        flow {
                try {
                    emit(Resource.Loading())
                    val orgJobsById = allJobsRepository.getOrgJobsById(orgId)
                    // Success carries just the govtJobs list from the response, not the wrapper
                    // object.
                    emit(Resource.Success(orgJobsById.govtJobs))
                } catch (e: Exception) {
                    emit(Resource.Error(exceptionHandler(e)))
                }
        }
}
