package data.repository

import data.source.remote.dto.login.LoginDto
import data.source.remote.dto.login.SSOLoginDto
import data.source.remote.dto.profile.job_seeker_profile.profile_update.JobSeekerProfileUpdateDto
import data.source.remote.dto.youtube.form_admin_panel.YoutubeVideoDto
import domain.model.login.VerifyLoginRequest
import domain.model.login.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

/**
 * Calls the jobs API to read YouTube videos, update the device token and
 * log the user in.
 */
class AllJobsRepositoryImpl(private val ktorClient: KtorClient) : AllJobsRepository {
    override suspend fun getYoutubeVideos(): YoutubeVideoDto {
        return ktorClient.httpClient.
        get(HttpRoutes.allJobsApi("blog-videos/list")) {
            url {
                // The limit is sent as the string "8" in the query, so each call asks for at most
                // eight videos.
                parameters.append("limit", "8")
            }
        }.body()
    }

    override suspend fun updateDeviceToken(fcmToken: String): JobSeekerProfileUpdateDto {
        return ktorClient.httpClient.put(
            HttpRoutes.allJobsApi("users/update-device")
        ) {
            // The body is a one-entry map keyed "device_token". Renaming that key changes the
            // field the server receives.
            setBody(
                HashMap<String,String>(
                    mapOf(
                        "device_token" to fcmToken
                    )
                )
            )
        }.body()
    }

    override suspend fun verifyLogin(verifyLoginRequest: VerifyLoginRequest): LoginDto {
        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/verify-login")
        ) {
            // The request is sent in its simplified form, not as passed in.
            setBody(verifyLoginRequest.simplify())
        }.body()
    }

    override suspend fun loginByGoogle(idToken: String): SSOLoginDto {
        // The token is sent unchanged. An empty string is still posted.
        val requestBody = HashMap<String,String>(
            mapOf(
               "id_token" to idToken
            )
        )

        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/login-by-google")
        ) {
            setBody(requestBody)
        }.body()
    }

    override suspend fun loginByFacebook(idToken: String): SSOLoginDto {
        val requestBody = HashMap<String,String>(
            mapOf(
                "id_token" to idToken
            )
        )

        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/login-by-facebook")
        ) {
            setBody(requestBody)
        }.body()
    }

    /**
     * LinkedIn sends its value under the key "code", while the Google and Facebook logins send
     * theirs under "id_token". The server field name must match the key exactly.
     */
    override suspend fun loginByLinkedIn(code: String): SSOLoginDto {
        val requestBody = HashMap<String,String>(
            mapOf(
                "code" to code
            )
        )

        return ktorClient.httpClient.post(
            HttpRoutes.allJobsApi("users/login-by-linkedin")
        ) {
            setBody(requestBody)
        }.body()
    }

}
