/*
 * Pairs an experience id with a password and flattens both into a string map.
 */
package domain.model.profile.employment

import java.util.HashMap

data class DeleteExperienceRequest(val id: Int, var password: String)

fun DeleteExperienceRequest.delete() = HashMap<String, String>().apply {
    this["id"] = id.toString()
    this["password"] = password
}
