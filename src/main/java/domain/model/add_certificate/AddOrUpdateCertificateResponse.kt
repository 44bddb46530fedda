/*
 * Returns a certificate add or update outcome: one optional message per field error, plus overall
 * success and error messages, any of which may be null.
 */
package domain.model.add_certificate

import models.Message

data class AddOrUpdateCertificateResponse (
    val certificateNameErrorMsg: Message? = null,
    val providerErrorMsg: Message? = null,
    val issueDateErrorMsg: Message? = null,
    val expiredAtErrorMsg: Message? = null,
    val certificateFileErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
