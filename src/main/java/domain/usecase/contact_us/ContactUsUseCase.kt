/*
 * Wraps sending a contact-us request in a cold flow. Each collection emits Loading, then passes
 * the request to the repository's createFeedbacks. It then maps the reply with
 * toContactUsSubmitResponse and emits Success. Any Exception is turned into an Error by the
 * injected handler.
 */
package domain.usecase.contact_us

import common.utils.ExceptionHandler
import common.utils.Resource
import data.source.remote.dto.contact_us.toContactUsSubmitResponse
import domain.model.contact_us.ContactUsRequest
import domain.model.contact_us.ContactUsSubmitResponse
import domain.repository.AllJobsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContactUsUseCase(
    private val exceptionHandler: ExceptionHandler,
    private val allJobsRepository: AllJobsRepository,
) {

     operator fun invoke(contactUsRequest:ContactUsRequest): Flow<Resource<ContactUsSubmitResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = allJobsRepository.createFeedbacks(contactUsRequest)

                emit(Resource.Success(response.toContactUsSubmitResponse()))

            } catch (e: Exception) {
                // Loading has already gone out, so on failure collectors see Loading followed by
                // Error.
                val error = exceptionHandler(e)
                emit(Resource.Error(error))
            }
        }


}
