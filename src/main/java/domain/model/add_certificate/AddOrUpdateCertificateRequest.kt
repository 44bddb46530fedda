/*
 * Carries a certificate's form values for adding or updating, each defaulting to empty text or
 * null so a blank request is possible.
 */
package domain.model.add_certificate

import shared.SharedFile

data class AddOrUpdateCertificateRequest(
    val id: Int? = null,
    val certificateName: String = "",
    val provider: String = "",
    val issueDate: String = "",
    val expiredAt: String = "",
    val certificateServerPath: String = "",
    val certificateFile: SharedFile? = null,
    val password: String = "",
)
