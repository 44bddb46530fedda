package data.source.remote.dto.change_password

import common.utils.ResponseMessage
import domain.model.change_password.ChangePasswordResponse

fun ChangePasswordDto.toChangePasswordResponse(): ChangePasswordResponse {
    // Success and error text both come from the same message; only the status code passed differs,
    // 200 versus 400.
    return ChangePasswordResponse(
        currentPasswordError = ResponseMessage().getErrorMessage(errors, inputField = *arrayOf("current_password")),
        newPasswordError = ResponseMessage().getErrorMessage(errors, inputField = *arrayOf("new_password")),
        successMsg = ResponseMessage().getSuccessMsg(error = message, statusCode, arrayOf(200)),
        errorMsg = ResponseMessage().getSuccessMsg(error = message, statusCode, arrayOf(400)),
    )
}
