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

    // A missing privateCatJobs, as in an error response, yields an empty list.
    return data.orEmpty()

}
