/*
 * Maps the training add-or-update reply into the domain response, taking one error message per
 * form field and choosing success or error text by status code.
 */
package data.source.remote.dto.job_seeker_training

import common.utils.ResponseMessage
import domain.model.add_training.AddOrUpdateTrainingResponse

/**
 * Each field key is passed on its own against the same errors list, with a new ResponseMessage
 * built for every call.
 */
fun AddOrUpdateTrainingDto.toAddOrUpdateTrainingResponse(): AddOrUpdateTrainingResponse{
    // successMsg accepts codes 200 and 201 and errorMsg only 400, both read from the same message
    // and statusCode.
    return AddOrUpdateTrainingResponse(
        courseTitleErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("course_title")),
        instituteNameErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("institute_name")),
        startingDateErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("starting_date")),
        endingDateErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("ending_date")),
        courseDescriptionErrorMsg = ResponseMessage().getErrorMessage(errors, keys = arrayOf("course_description")),
        successMsg = ResponseMessage().getSuccessMsg(message,statusCode, arrayOf(200,201)),
        errorMsg = ResponseMessage().getSuccessMsg(message,statusCode, arrayOf(400))
    )
}
