/*
 * Fetches one page of government job organisations, maps it to the GovtJobOrg model and reports
 * Loading, Success or Error through a flow.
 */
package domain.usecase.home

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.govt_job_org.toGovtJobOrg
import domain.model.home.GovtJobOrg
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGovtJobOrgUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {
    operator fun invoke(page:Int): Flow<Resource<GovtJobOrg>> =
        flow {
                try {
                    emit(Resource.Loading())
                    // The mapping runs inside the try, so a failed conversion is reported as Error
                    // just like a failed fetch.
                    val govtJobOrg = allJobsRepository.getGovtJobOrg(page = page).toGovtJobOrg()
                    emit(Resource.Success(govtJobOrg))
                } catch (e: Exception) {
                    emit(Resource.Error(exceptionHandler(e)))
                }
        }
}
