/*
 * Fetches one page of an organization's private jobs through the repository and exposes it as a
 * Flow. The Flow emits Loading, then Success or Error.
 */
package domain.usecase.private_job

import common.utils.ExceptionHandler
import common.utils.Resource

import domain.model.private_job.PrivateJobOrg
import domain.repository.AllJobsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrivateJobOrgUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository
) {

    operator fun invoke(
        page: Int,
        orgId: Int
    ): Flow<Resource<PrivateJobOrg>> = flow {

        try {
            emit(Resource.Loading())
            val privateJobOrgDto = allJobsRepository.getPrivateJobOrg(page, orgId)

            // Null fields in the response are defaulted here. A response with neither count nor
            // jobs yields PrivateJobOrg(count = 0, privateOrgJobs = empty list) instead of an
            // Error.
            emit(
                Resource.Success(
                    PrivateJobOrg(
                        count = privateJobOrgDto.count ?: 0,
                        privateOrgJobs = privateJobOrgDto.privateJobs ?: emptyList()
                    )
                )
            )
        } catch (e: Exception) {
            // Only the handler's message text reaches collectors; the exception object itself is
            // dropped.
            emit(Resource.Error(message = exceptionHandler.invoke(e)))
        }
    }

}
