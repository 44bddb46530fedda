/*
 * Maps a job seeker experiences response into domain Experience objects, replacing absent text
 * with an empty string, an absent industry id with 0 and an absent running flag with false.
 */
package unnamed

import data.source.remote.dto.profile.employment.JobSeekerExperiencesDto
import domain.model.profile.employment.Experience

/**
 * Dates keep only the part before the first "T", so a value shaped like "YYYY-MM-DDThh:mm:ss"
 * becomes "YYYY-MM-DD", and a date with no "T" passes through unchanged.
 */
fun JobSeekerExperiencesDto.toAllExperience(): List<Experience> {
    // A missing experiences list yields an empty list.
    return experiences?.map { experience ->
        Experience(
            companyName = experience.companyName ?: "",
            department = experience.department ?: "",
            endingDate = experience.endingDate?.split("T")?.first() ?: "",
            expDescription = experience.expDescription ?: "",
            expTitle = experience.expTitle ?: "",
            id = experience.id,
            industryTypeId = experience.industryTypeId ?: 0,
            isRunning = experience.isRunning ?: false,
            jobLocation = experience.jobLocation ?: "",
            startingDate = experience.startingDate?.split("T")?.first() ?: "",

        )
    }.orEmpty()
}
