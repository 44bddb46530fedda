package data.repository

import data.source.remote.dto.register.RegisterDto
import data.source.remote.dto.register.RegisterOtpSendDto
import domain.model.profile.overview.PhoneChangeOtpRequest
import domain.model.profile.overview.PhoneUpdateRequest
import domain.model.profile.overview.simplify
import domain.model.register.RegisterBySocialRequest
import domain.model.register.RegisterRequest
import domain.model.register.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import models.OtpSendRequest

class AllJobsRepositoryImpl: AllJobsRepository {
    /**
     * Each repository instance builds its own KtorClient.
     */
    private val ktorClient = KtorClient()
    override suspend fun emailChangeOtpSend(otpSendRequest: OtpSendRequest): RegisterOtpSendDto {
        // Email change reuses the registration OTP route and sends the request as-is, unlike the
        // phone flow below.
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("otps/register/send")) {
            setBody(otpSendRequest)
        }.body<RegisterOtpSendDto>()
    }

    override suspend fun phoneChangeOtpSend(phoneChangeOtpRequest: PhoneChangeOtpRequest): RegisterOtpSendDto {
        // Phone change uses the general OTP route and converts the request with simplify() first.
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("otps/send")) {
            setBody(phoneChangeOtpRequest.simplify())
        }.body<RegisterOtpSendDto>()
    }

    override suspend fun phoneUpdateRequest(request: PhoneUpdateRequest): RegisterOtpSendDto {
        // Phone update is a PUT, but its response is read with the same shape as the OTP send
        // responses.
        return ktorClient.httpClient.put(HttpRoutes.allJobsApi("users/update-phone")){
            setBody(request.simplify())
        }.body<RegisterOtpSendDto>()
    }

    override suspend fun register(registerRequest: RegisterRequest): RegisterDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("users/register")){
            setBody(registerRequest.simplify())
        }.body<RegisterDto>()
    }

    override suspend fun registerBySocial(request: RegisterBySocialRequest): RegisterDto {
        return ktorClient.httpClient.post(HttpRoutes.allJobsApi("users/register-by-social")){
            setBody(request.simplify())
        }.body<RegisterDto>()
    }

}
