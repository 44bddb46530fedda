/*
 * Provides one shared JSON setup and one HTTP client that uses it, so every request gets 30-second
 * timeouts, body logging with the authorization header masked, JSON bodies and a bearer token
 * header.
 */
package data.repository

import common.manager.AppStateManager
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object KtorClient {
    /**
     * Unknown server fields are skipped rather than failing decoding, and default-valued
     * properties are still encoded.
     */
    val jsonBuilder =
        Json {
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

    val httpClient: HttpClient =
        HttpClient {
            install(HttpTimeout) {
                val timeout = 30000L
                socketTimeoutMillis = timeout
                requestTimeoutMillis = timeout
                connectTimeoutMillis = timeout
            }
            install(Logging) {
                // Logs full request and response bodies, so payloads appear in logs.
                level = LogLevel.BODY
                // Keep the bearer token out of the request logs
                sanitizeHeader { header -> header == HttpHeaders.Authorization }
            }
            install(ContentNegotiation) {
                json(jsonBuilder)
            }

            defaultRequest {
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                // Evaluated for each request, so the current token value is read every time a
                // request is built.
                header(HttpHeaders.Authorization, "Bearer ${AppStateManager.token.value}")
            }
        }
}
