/*
 * Turns the change-password reply into the domain response, building each message through a new
 * ResponseMessage from either field keys or a status code.
 */
package data.source.remote.dto.change_password

import common.utils.ResponseMessage
import domain.model.change_password.ChangePasswordResponse

/**
 * Field errors are picked from errors by the keys current_password and new_password, while
 * successMsg and errorMsg both go through getSuccessMsg and differ only in the status code passed,
 * 200 or 400.
 */
fun ChangePasswordDto.toChangePasswordResponse(): ChangePasswordResponse {
    return ChangePasswordResponse(
        currentPasswordErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("current_password")),
        newPasswordErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("new_password")),
        successMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200)),
        errorMsg = ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(400)),
    )
}
