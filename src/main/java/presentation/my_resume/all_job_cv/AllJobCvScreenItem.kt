package presentation.my_resume.all_job_cv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height
import common.completeLink
import common.utils.UiText
import models.Message

/**
 * Renders the whole CV as one lazy list item, reading the details from the view model state on
 * each composition.
 */
class AllJobCvScreenItem(private val viewModel: AllJobsCvViewModel): @Composable LazyItemScope.() -> Unit  {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A missing photo becomes an empty string; missing text fields below show "-" so every
        // section still renders.
        val image = viewModel.state.value.details?.jobSeekerInformation?.image ?: ""

        /*---------------------------------------------------------------------
                                            Basic Info
        -----------------------------------------------------------------------*/
        BasicInfo(
            image = image.completeLink(),
            name = UiText.DynamicString(
                Message(
                    bn = viewModel.state.value.details?.jobSeekerInformation?.nameBn ?: "-",
                    en = viewModel.state.value.details?.jobSeekerInformation?.nameEn ?: "-"
                )
            ).asString(),
            mobile = viewModel.state.value.details?.jobSeekerInformation?.mobilePhone ?: "-",
            location = viewModel.state.value.details?.jobSeekerInformation?.presentAddress ?: "-",
            email = viewModel.state.value.details?.email ?: "-"
        )

        Height(10)
        /*---------------------------------------------------------------------
                                        Designation & Experience
        -----------------------------------------------------------------------*/

        DesignationAndExperience(
            designation = viewModel.state.value.details?.jobSeekerProfile?.profileHeadline ?: "-",
            experience = viewModel.state.value.details
                ?.jobSeekerProfile
                ?.jobSeekerExperiences?.count()?.toString() ?: "0"
        )

        Height(10)
        /*---------------------------------------------------------------------
                                            Career Summary
        -----------------------------------------------------------------------*/
        CareerSummary(summary = viewModel.state.value.details?.jobSeekerProfile?.careerObjective ?: "-")

        Height(10)

        /*---------------------------------------------------------------------
                                            Skills
        -----------------------------------------------------------------------*/
        val skills = viewModel.state.value.details?.jobSeekerProfile?.jobSeekerSkills ?: emptyList()

        // Missing skill, experience and language lists become empty lists, so those sections never
        // receive null.
        Skills(skills = skills)

        Height(10)

        /*---------------------------------------------------------------------
                                            Experiences
        -----------------------------------------------------------------------*/
        Experiences(experiences = viewModel.state.value.details?.jobSeekerProfile?.jobSeekerExperiences ?: emptyList())

        Height(10)


        /*---------------------------------------------------------------------
                                            Other Info
        -----------------------------------------------------------------------*/

        Languages(languages = viewModel.state.value.details?.jobSeekerProfile?.jobSeekerLanguages ?: emptyList())

        Height(10)

        /*---------------------------------------------------------------------
                                            Education
        -----------------------------------------------------------------------*/
        Education(educations = viewModel.state.value.details?.jobSeekerEducation)

        Height(10)

        // The signature path goes through completeLink like the photo; a missing one passes an
        // empty string.
        Signature(signature = (viewModel.state.value.details?.jobSeekerInformation?.signature ?: "").completeLink())

        // A wider gap than the 10 used between sections.
        Height(size = 60)
    }
}
