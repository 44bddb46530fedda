/*
 * Converts a profile update response body into the domain ProfileUpdateResponse. Each per-field
 * error text is pulled from the shared message by a field key. The success and error texts are
 * chosen by status code. The result passes the raw status code through alongside these texts.
 */
package data.source.remote.dto.profile.job_seeker_profile.profile_update

import common.utils.ResponseMessage
import domain.model.profile.overview.ProfileUpdateResponse

fun JobSeekerProfileUpdateDto.toProfileUpdateResponse():ProfileUpdateResponse{
    // Each lookup makes a separate ResponseMessage call on the same nullable message, keyed by a
    // field name such as name or summary.
    var nameMassage =  ResponseMessage().filterErrorFromMassage(message, "name")
    var nameBanglaMsg =  ResponseMessage().filterErrorFromMassage(message, "name")
    var emailMsg = ResponseMessage().filterErrorFromMassage(message,"email")
    var phoneMassage = ResponseMessage().filterErrorFromMassage(message, "phone")
    var lEmailMassage = ResponseMessage().filterErrorFromMassage(message, "email")
    var objectiveerMassage = ResponseMessage().filterErrorFromMassage(message, "objective")
    var aboutMassage = ResponseMessage().filterErrorFromMassage(message, "summary")
    var jobTypeMsg = ResponseMessage().filterErrorFromMassage(message, "job type")
    var employmentTypeMsg = ResponseMessage().filterErrorFromMassage(message,"employment")
    var profileHeadlineMsg = ResponseMessage().filterErrorFromMassage(message,"profile_headline")


    // Success and error texts come from the same helper and differ only in the status code array
    // passed: 200 here and 400 next.
    val successMsg = ResponseMessage().getSuccessMsg(message,statusCode, arrayOf(200))
    val errorMsg = ResponseMessage().getSuccessMsg(message,statusCode, arrayOf(400))
    var isHasError = statusCode == 400


    // The status code is passed through unchanged, so callers can branch on it as well as on the
    // extracted texts.
    return  ProfileUpdateResponse(
        statusCode = statusCode,
        nameErrorMsg = nameMassage,
        nameBanglaErrorMsg = nameBanglaMsg,
        emailErrorMsg = emailMsg,
        phoneErrorMsg = phoneMassage,
        careerObjectiveErrorMsg = objectiveerMassage,
        careerSummaryErrorMsg = aboutMassage,
        profileHeadlineErrorMsg = profileHeadlineMsg,
        jobTypeErrorMsg = jobTypeMsg,
        employmentErrorMsg = employmentTypeMsg,
        successMsg = successMsg,
        errorMsg = errorMsg,
    )

}
