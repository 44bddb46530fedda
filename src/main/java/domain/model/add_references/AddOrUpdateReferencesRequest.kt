/*
 * Holds a reference contact's fields and flattens them into string maps. update() reuses create()
 * and adds only an id entry.
 */
package domain.model.add_references

import java.util.HashMap

data class AddOrUpdateReferencesRequest(
    val id: Int? = null,
    val name: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val organization: String = "",
    val designation: String = "",
    val address: String = "",
    val password: String = "",
)

fun AddOrUpdateReferencesRequest.create(): HashMap<String, String> {
    val map: HashMap<String, String> = hashMapOf()
    map["name"] = name
    map["email"] = email
    /**
     * The key differs from the property name: phoneNumber is sent as phone_number.
     */
    map["phone_number"] = phoneNumber
    map["organization"] = organization
    map["designation"] = designation
    map["address"] = address
    map["password"] = password
    return map
}

fun AddOrUpdateReferencesRequest.update():HashMap<String, String> {
    val map: HashMap<String, String> = this.create()
    // A null id becomes "-1", so the update map always has an id key.
    map["id"] = (this.id ?: -1).toString()
    return map
}
