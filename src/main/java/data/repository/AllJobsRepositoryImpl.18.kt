package data.repository

import data.source.remote.dto.CommonResponse
import data.source.remote.dto.contact_us.ContactUsResponseDto
import data.source.remote.dto.profile.personal_info.JobUtilitiesCategoriesDto
import domain.model.contact_us.ContactUsRequest
import domain.model.contact_us.simplify
import domain.model.notification_settings.NotificationUpdateRequest
import domain.model.notification_settings.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * Every call builds its URL from a path relative to allJobsApi and decodes the response with
 * body() into the method's declared return type.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient,
    private val dataStoreManager: DataStoreManager
): AllJobsRepository {

    override suspend fun jobUtilitiesCategories(): JobUtilitiesCategoriesDto {
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "job-utilities-categories/list"
        )
        return client.get {
            url(url)
        }.body()
    }

    override suspend fun verifyPassword(password: String): CommonResponse {
        // A one-entry map, so the request body carries only the password field.
        val body = HashMap<String, String>()
        body["password"] = password
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "users/verify-password"
        )
        return client.post {
            url(url)
            setBody(body)
        }.body()
    }

    override suspend fun jobSeekerNotificationSettingsUpdate(notificationUpdateRequest: NotificationUpdateRequest): CommonResponse {
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "job-seeker-profiles/notification-settings/update"
        )
        return client.put {
            url(url)
            // Two simplify functions are imported; Kotlin picks one by receiver type, so the
            // notification-settings version runs here and the domain model itself is never sent.
            setBody(notificationUpdateRequest.simplify())
        }.body()
    }

    override suspend fun createFeedbacks(contactUsRequest: ContactUsRequest): ContactUsResponseDto {
        val client = ktorClient.httpClient
        val url = HttpRoutes.allJobsApi(
            path = "feedbacks/create"
        )
        return client.post {
            url(url)
            setBody(contactUsRequest.simplify())
        }.body()
    }
}
