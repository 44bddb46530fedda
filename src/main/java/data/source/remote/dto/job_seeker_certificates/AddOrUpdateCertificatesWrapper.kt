/*
 * Builds the domain result for a certificate add or update from the server reply. It asks
 * ResponseMessage for each form field's error, looked up by the server's field name, and for a
 * message chosen by status code.
 */
package data.source.remote.dto.job_seeker_certificates

import common.utils.ResponseMessage
import domain.model.add_certificate.AddOrUpdateCertificateResponse

/**
 * Take Dto response and return Model for AddOrUpdateCertificate
 */
fun AddOrUpdateCertificatesDto.toAddOrUpdateCertificateResponse(): AddOrUpdateCertificateResponse{
    // A new ResponseMessage is created for each lookup. Status codes 200 and 201 go to
    // getSuccessMsg for the success text, and 400 goes to the same method for the general error
    // text.
    return AddOrUpdateCertificateResponse(
        certificateNameErrorMsg = ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("certificate_name")),
        providerErrorMsg =        ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("provider")),
        issueDateErrorMsg = ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("issue_date")),
        expiredAtErrorMsg =  ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("expired_at")),
        certificateFileErrorMsg =  ResponseMessage().getErrorMessage(errors = errors, keys = arrayOf("certificate_file")),

        successMsg = ResponseMessage().getSuccessMsg(message = message, statusCode = statusCode, arrayOf(200, 201) ),
        errorMsg =  ResponseMessage().getSuccessMsg(message = message, statusCode = statusCode, arrayOf(400)),
    )
}
