package data.repository

import data.source.remote.dto.login.LoginDto
import data.source.remote.dto.register.RegisterOtpSendDto
import domain.model.login.LoginRequest
import domain.model.login.simplify
import domain.model.register.RegisterBySocialOtpSendRequest
import domain.model.register.RegisterOtpSendRequest
import domain.model.register.RegisterOtpVerifyRequest
import domain.model.register.simplify
import domain.repository.AllJobsRepository
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString

/**
 * Each call sends the request's simplify() form to an allJobsApi route and decodes the response
 * body into a DTO.
 */
class AllJobsRepositoryImpl(
    private val ktorClient: KtorClient
) : AllJobsRepository {

    override suspend fun login(loginRequest: LoginRequest): LoginDto {
        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("users/login"))
            setBody(loginRequest.simplify())
        }.body()
    }

    override suspend fun registerBySocialOtpSend(request: RegisterBySocialOtpSendRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("otps/register-by-social/send"))
            setBody(request.simplify())
        }.body()
    }

    override suspend fun registerOtpSend(registerOtpSendRequest: RegisterOtpSendRequest): RegisterOtpSendDto {
        val response =  ktorClient.httpClient.post {
            url(HttpRoutes.allJobsApi("otps/register/send"))
            setBody(registerOtpSendRequest.simplify())
        }
        // The response's "msg" key is renamed to "msgs" before decoding.
        return response.bodyAsText().replace("\"msg\":\"", "\"msgs\":\"").let {
            // The match needs the exact text "msg":" with no space before a string value. A spaced
            // or non-string "msg" is left unrenamed, and every such occurrence is renamed, nested
            // ones included.
            ktorClient.jsonBuilder.decodeFromString<RegisterOtpSendDto>(it)
        }
    }

    override suspend fun registerOtpVerify(registerOtpVerifyRequest: RegisterOtpVerifyRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("otps/verify-email"))
            setBody(registerOtpVerifyRequest.simplify())
        }.body()
    }

    /**
     * Uses the same request type as registerOtpVerify; only the route differs.
     */
    override suspend fun otpVerifyByPhone(registerOtpVerifyRequest: RegisterOtpVerifyRequest): RegisterOtpSendDto {
        return ktorClient.httpClient.put {
            url(HttpRoutes.allJobsApi("otps/verify-phone"))
            setBody(registerOtpVerifyRequest.simplify())
        }.body()
    }

}
