/*
 * Flattens a PscOrJsc request into a string map keyed by snake_case field names.
 */
@file:JvmName("AddOrUpdateEducationPscOrJscRequestKt")

package domain.model.education.psc_jsc

import java.util.HashMap

fun AddOrUpdateEducationPscOrJscRequest.simplify(): HashMap<String, String> {
    // Only the six text fields go into the map; id is not included.
    return HashMap<String, String>().apply {
        put("exam_level", examLevel)
        put("registration", registration)
        put("roll", roll)
        put("passing_year", passingYear)
        put("school_name", schoolName)
        put("password", password)
    }
}
