/*
 * Holds a language entry's name, four skill levels and optional password, and flattens them into
 * string-keyed maps. update() builds on create() and adds only an id key.
 */
package domain.model.add_language

import java.util.HashMap

data class AddOrUpdateLanguageRequest(
    val id: Int? = null,
    val name: String = "",
    val reading: Int = 1,
    val writing: Int = 1,
    val speaking: Int = 1,
    val listening: Int = 1,
    val password: String? = null,
)

fun AddOrUpdateLanguageRequest.create(): HashMap<String, String> {
    val map: HashMap<String, String> = hashMapOf()
    map["name"] = name
    map["reading"] = reading.toString()
    map["writing"] = writing.toString()
    map["speaking"] = speaking.toString()
    map["listening"] = listening.toString()
    /**
     * A null password becomes an empty string, so the key is always present.
     */
    map["password"] = password ?: ""
    return map
}

fun AddOrUpdateLanguageRequest.update(): HashMap<String, String> {
    val map: HashMap<String, String> = this.create()
    // A missing id is sent as "-1" rather than being left out.
    map["id"] = (id ?: -1).toString()
    return map
}
