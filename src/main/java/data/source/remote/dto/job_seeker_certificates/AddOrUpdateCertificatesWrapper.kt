package data.source.remote.dto.job_seeker_certificates

import common.utils.ResponseMessage
import domain.model.add_certificate.AddOrUpdateCertificateResponse

/**
 * Take Dto response and return Model for AddOrUpdateCertificate
 */
fun AddOrUpdateCertificatesDto.toAddOrUpdateCertificateResponse(): AddOrUpdateCertificateResponse{
    // Each field error is looked up by its snake_case key in errors. The same message feeds both
    // outputs, selected by statusCode: 200 or 201 for successMsg, 400 for errorMsg.
    return AddOrUpdateCertificateResponse(
        certificateNameErr = ResponseMessage().getErrorMessage(errorResponse = errors, keys = *arrayOf("certificate_name")),
        providerErr =        ResponseMessage().getErrorMessage(errorResponse = errors, keys = *arrayOf("provider")),
        issueDateErr = ResponseMessage().getErrorMessage(errorResponse = errors, keys = *arrayOf("issue_date")),
        expiredAtErr =  ResponseMessage().getErrorMessage(errorResponse = errors, keys = *arrayOf("expired_at")),
        certificateFileErr =  ResponseMessage().getErrorMessage(errorResponse = errors, keys = *arrayOf("certificate_file")),

        successMsg = ResponseMessage().getSuccessMsg(value = message, statusCode = statusCode, 200, 201 ),
        errorMsg =  ResponseMessage().getSuccessMsg(value = message, statusCode = statusCode, 400),
    )
}
