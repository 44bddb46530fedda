package data.repository

import data.source.remote.dto.change_password.ChangePasswordDto
import data.source.remote.dto.forgot_password.ForgotPasswordOtpSendDto
import data.source.remote.dto.forgot_password.OtpSendDto
import data.source.remote.dto.forgot_password.ResetPasswordDto
import data.source.remote.dto.profile.job_seeker_profile.JobSeekerProfileDto
import domain.model.change_password.ChangePasswordRequest
import domain.model.forgot_password.ForgotPasswordRequest
import domain.model.forgot_password.ResetPasswordRequest
import domain.model.forgot_password.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody

// Repository calls for the password-related requests (forgot password, OTP
// send, reset and change password) and the job seeker profile details request.
// Each function builds a request, runs it and returns the decoded response body.
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    // Forgot Password
    override suspend fun forgotPasswordOtpSend(forgotPasswordRequest: ForgotPasswordRequest): ForgotPasswordOtpSendDto {
        val httpClient = ktorClient.getHttpClient()
        // body() takes its target type from the function's return type, so the declared DTO
        // decides how the response is parsed.
        return httpClient.put(HttpRoutes.allJobsApi("users/forgot-password")) {
            setBody(forgotPasswordRequest.simplify())
        }.body()
    }

    override suspend fun otpSend(forgotPasswordRequest: ForgotPasswordRequest): OtpSendDto {
        val httpClient = ktorClient.getHttpClient()
        // Same route and body as forgotPasswordOtpSend; only the type the response is decoded into
        // differs.
        return httpClient.put(HttpRoutes.allJobsApi("users/forgot-password")) {
            setBody(forgotPasswordRequest.simplify())
        }.body()
    }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ResetPasswordDto {
        val httpClient = ktorClient.getHttpClient()
        return httpClient.put(HttpRoutes.allJobsApi("users/reset-password")) {
            setBody(resetPasswordRequest.simplify())
        }.body()
    }

    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): ChangePasswordDto {
        val httpClient = ktorClient.getHttpClient()
        return httpClient.put(HttpRoutes.allJobsApi("users/update-password")) {
            // The request is sent as given, without simplify(), unlike the forgot and reset
            // password calls.
            setBody(changePasswordRequest)
        }.body()
    }

    override suspend fun jobSeekerProfileDetails(): JobSeekerProfileDto {
        val httpClient = ktorClient.getHttpClient()
        // A GET with no request body; the profile to return is not chosen by any argument here.
        return httpClient.get(HttpRoutes.allJobsApi("job-seeker-profiles/details")).body()
    }
}
