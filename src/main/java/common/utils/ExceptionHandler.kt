/*
 * Turns a Ktor or I/O exception into a UiText error message for display. The invoke operator picks
 * a message by exception type, and every branch goes through msg, which puts the same text into
 * both language fields of a Message. For client errors other than 404, and for JSON conversion
 * failures, the text is pulled from a "message" field inside the exception's message by a plain
 * string search.
 */
package common.utils

import common.strings.Strings
import common.strings.getString

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.serialization.JsonConvertException

import java.io.IOException

import models.Message

class ExceptionHandler {
    private fun msg(msg: String?): UiText {
        return UiText.DynamicString(Message(en = msg ?: "Error! Something wrong", bn = msg ?: "Error! Something wrong",),)
    }

    // Helper function to extract error message from the JSON string
    private fun extractErrorMessage(jsonString: String?): String {
        if (jsonString == null){
            return  "Check your input and try again"
        }
        // This is a substring search, not JSON parsing. For text containing {"message":"Bad id"},
        // the result is Bad id, cut at the next double quote after the key.
        val keyIndex = jsonString.indexOf("\"message\":\"")
        if (keyIndex == -1) {
            return "Check your input and try again."
        }
        val startIndex = keyIndex + "\"message\":\"".length
        val endIndex = jsonString.indexOf("\"", startIndex)
        return if (endIndex != -1) {
            jsonString.substring(startIndex, endIndex)
        } else {
            "Check your input and try again"
        }
    }

    operator fun invoke(e: Exception): UiText {
        return when (e) {
            is RedirectResponseException -> msg("Something error on response.")
            is ClientRequestException -> {
                // A 404 gets a fixed text instead of anything taken from the response.
                if (e.response.status.value == 404) {
                    msg("404! Not Found")
                } else {
                    msg(extractErrorMessage(e.message))
                }
            }

            is ServerResponseException -> {
                msg("Unexpected error on server. Please try sometime later")
            }

            is IOException -> {
                msg(getString(Strings.couldn_t_reach_to_the_server_please_check_your_internet_connection))
            }

            is NoTransformationFoundException -> {
                msg("Failed to get from server. Please try sometime later")
            }

            is JsonConvertException -> {
                msg(extractErrorMessage(e.message))
            }

            else -> {
                msg("Something wrong. please try again later")
            }
        }
    }
}
