/*
 * Carries one optional message for each reference form field, plus success and general error
 * messages. A null value means there is no message for that field.
 */
package domain.model.add_references

import models.Message

data class AddOrUpdateReferencesResponse(
    val nameErrorMsg: Message? = null,
    val emailErrorMsg: Message? = null,
    val phoneErrorMsg: Message? = null,
    val orgErrorMsg: Message? = null,
    val designationErrorMsg: Message? = null,
    val addressErrorMsg: Message? = null,
    val successMsg: Message? = null,
    val errorMsg: Message? = null,
)
