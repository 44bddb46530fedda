package data.source.remote.dto.private_job.category

import domain.model.private_job.PrivateJobCategory

fun PrivateJobCategoryDto.toAllPrivateJobCategory(): List<PrivateJobCategory> {

    val data = privateCatJobs?.map {
        PrivateJobCategory(
            id = it.id ?: 0,
            name = it.name ?: "",
            nameBn = it.nameBn ?: "",
            slug = it.slug ?: "",
            icon = it.icon ?: "",
            totalJob = it.privateJobs?.size ?: 0
        )
    }

    // Throws NullPointerException when privateCatJobs is null; an empty list yields an empty
    // result.
    return data!!.toList()

}
