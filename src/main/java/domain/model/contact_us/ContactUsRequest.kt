/*
 * Holds a contact-us form submission and turns it into a string map of form fields, with the issue
 * number converted to text.
 */
package domain.model.contact_us

import java.util.HashMap

data class ContactUsRequest(
    val name: String,
    val phone: String,
    val email: String,
    val issue: Int,
    val desc: String
)

fun ContactUsRequest.simplify(): HashMap<String, String> {
    val data = HashMap<String, String>()
    data["name"] = this.name
    /**
     * The phone value is sent under the contact_no key.
     */
    data["contact_no"] = this.phone
    data["email"] = this.email
    data["issue_type"] = this.issue.toString()
    data["issue_description"] = this.desc
    return data
}
