/*
 * Describes one employment entry whose fields all have defaults.
 */
package domain.model.profile.employment

/**
 * Text fields default to empty strings, id and endingDate to null, and industryTypeId to -1.
 */
data class Experience(
    val companyName: String = "",
    val department: String = "",
    val endingDate: String? = null,
    val expDescription: String = "",
    val expTitle: String = "",
    val id: Int? = null,
    val industryTypeId: Int = -1,
    val isRunning: Boolean = false,
    var jobLocation: String = "",
    val startingDate: String = ""
)
