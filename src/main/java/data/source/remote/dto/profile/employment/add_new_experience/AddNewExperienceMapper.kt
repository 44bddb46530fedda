/*
 * Turns the add-experience reply into the domain response, with one error message per form field
 * plus a success message.
 */
package data.source.remote.dto.profile.employment.add_new_experience

import common.utils.ResponseMessage
import domain.model.profile.employment.AddNewExperienceUpdateResponse

/**
 * Each error argument asks ResponseMessage for the entry under one key, such as company_name. The
 * arguments are positional, so their order must match the constructor's parameters, and swapping
 * two keys would attach an error to the wrong field.
 */
fun AddNewExperienceDto.toAddNewExperienceUpdateResponse(): AddNewExperienceUpdateResponse {
    return AddNewExperienceUpdateResponse(
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("company_name")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("exp_title")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("industry_type_id")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("department")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("job_location")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("exp_description")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("starting_date")),
        ResponseMessage().getErrorMessage(errors, keys = arrayOf("ending_date")),
        ResponseMessage().getSuccessMsg(message, statusCode, arrayOf(200, 201))
    )
}
