/*
 * Turns a training request into a string map keyed by snake_case form names: create copies the six
 * text fields, and update builds on that map and adds the id.
 */
@file:JvmName("AddOrUpdateTrainingRequestKt")

package domain.model.add_training

import java.util.HashMap

internal fun AddOrUpdateTrainingRequest.create(): HashMap<String, String> {
    val data = HashMap<String, String>()
    data["course_title"] = courseTitle
    data["institute_name"] = instituteName
    data["starting_date"] = startingDate
    data["ending_date"] = endingDate
    data["course_description"] = courseDescription
    data["password"] = password

    return data
}

internal fun AddOrUpdateTrainingRequest.update(): HashMap<String, String> {
    val data = create()
    // A null id is stored as "-1", so the update map always has an id key.
    data["id"] = id?.toString() ?: "-1"

    return data
}
