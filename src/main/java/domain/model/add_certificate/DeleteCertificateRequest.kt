/*
 * Holds a certificate's id and password and turns them into a string map, with the id converted to
 * text.
 */
package domain.model.add_certificate

import java.util.HashMap

data class DeleteCertificateRequest(
    val id: Int,
    var password: String,
)

fun DeleteCertificateRequest.delete(): HashMap<String, String> {
    return hashMapOf(
        "id" to this.id.toString(),
        "password" to this.password,
    )
}
