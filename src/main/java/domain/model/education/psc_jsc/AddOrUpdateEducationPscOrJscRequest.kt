/*
 * Form input for adding or updating a PscOrJsc education entry; text fields default to empty
 * strings and id to null.
 */
package domain.model.education.psc_jsc

data class AddOrUpdateEducationPscOrJscRequest(
    val id: Int? = null,
    val examLevel: String = "",
    val registration: String = "",
    val roll: String = "",
    val passingYear: String = "",
    val schoolName: String = "",
    val password: String = "",
)
