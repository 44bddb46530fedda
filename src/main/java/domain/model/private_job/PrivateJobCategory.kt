/*
 * Holds one private job category's id, names, slug, icon and total job count.
 */
package domain.model.private_job

data class PrivateJobCategory(
    val id: Int,
    val name: String,
    val nameBn: String,
    val slug: String,
    val icon: String,
    val totalJob: Int
)
