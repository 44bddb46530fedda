/*
 * Picks a bilingual Message out of an API response. It uses a top-level message when the status
 * code allows it, and otherwise the first matching per-field error. Every path goes through
 * filterMsg, which prefers a ready Message and otherwise wraps a plain string as the same text in
 * both languages.
 */
package common.utils

import models.InputErrorResponse
import models.Message

class ResponseMessage {
    fun getErrorMessage(
        errors: List<InputErrorResponse>? = null,
        message: Any? = null,
        statusCode: Int? = null,
        acceptableStatusCode: Array<Int?> = arrayOf(),
        keys: Array<String> = arrayOf()
    ): Message? {

        if (message != null && (statusCode == null || acceptableStatusCode.contains(statusCode))) {
            return filterMsg(
                message as? String,
                message as? Message
            )
        }
        var msg: Message? = null

        // With no top-level message to use and no error list, the result is null.
        errors ?: return msg

        for (errorMsg in errors) {

            val path = errorMsg.path ?: ""

            if (!keys.contains(path.lowercase())) {
                continue
            }

            msg = filterMsg(
                errorMsg.msgs,
                errorMsg.msg,
            )

            // A match whose two texts differ ends the search; if the texts are equal, a later
            // match may replace it. Paths are lowercased but keys are not, so keys must be given
            // in lower case.
            if (msg != null && msg.en != msg.bn) break
        }

        return msg
    }


    fun getSuccessMsg(
        message: Any? = null,
        statusCode: Int? = null,
        acceptableStatusCode: Array<Int?> = arrayOf()
    ): Message? {

        if (acceptableStatusCode.contains(statusCode)){
            return filterMsg(
                message as? String,
                message as? Message
            )
        }
        return null

    }

    fun filterErrorFromMassage(
        message: Any?,
        field: String,
    ): Message?{
        val isString = message is String
        val msg = filterMsg(
            message as? String,
            message as? Message
        )

        if (isString) return msg

        if (msg !=null && !msg.en.lowercase().contains(field)){
           return null
        }

        return msg

    }

    private fun filterMsg(message: String?, messageWithTranslate: Message?,): Message? {
        if (messageWithTranslate != null) return messageWithTranslate
        if (message != null) return Message(message, message)

        return null
    }
}
