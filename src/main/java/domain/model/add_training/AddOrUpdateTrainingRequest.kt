/*
 * Holds one training entry's form values; every field has a default, and id stays null unless set.
 */
package domain.model.add_training

data class AddOrUpdateTrainingRequest (
    val id: Int? = null,
    val courseTitle: String = "",
    val instituteName: String = "",
    val startingDate: String = "",
    val endingDate: String = "",
    val courseDescription: String = "",
    val password: String = ""
    )
