/*
 * Lays out one job seeker's CV as a vertical run of sections inside a single lazy list item,
 * reading every value directly from the view model's current state. Each section composable
 * receives plain values with fallbacks, so the item can render before details arrive. Missing text
 * becomes "-", missing lists become empty and the experience count becomes "0". Because it reads
 * state.value, the item recomposes whenever the view model replaces its state.
 */
package presentation.my_resume.all_job_cv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height
import common.completeLink
import common.utils.UiText
import models.Message

/**
 * An extension on LazyItemScope, so it can only be called inside an item block of a lazy list, and
 * all sections share that one item.
 */
@Composable
fun LazyItemScope.AllJobCvListItems(viewModel: AllJobsCvViewModel) {
        // The image path defaults to an empty string before completeLink. The name is built as a
        // Message with bn and en variants, each falling back to "-", and UiText.DynamicString
        // resolves it to one string through asString().
        val image = viewModel.state.value.details?.jobSeekerInformation?.image ?: ""

        /*---------------------------------------------------------------------
                                            Basic Info
        -----------------------------------------------------------------------*/
        BasicInfo(
            imageUrl = image.completeLink(),
            name = UiText.DynamicString(
                Message(
                    bn = viewModel.state.value.details?.jobSeekerInformation?.nameBn ?: "-",
                    en = viewModel.state.value.details?.jobSeekerInformation?.nameEn ?: "-"
                )
            ).asString(),
            phone = viewModel.state.value.details?.jobSeekerInformation?.mobilePhone ?: "-",
            address = viewModel.state.value.details?.jobSeekerInformation?.presentAddress ?: "-",
            email = viewModel.state.value.details?.email ?: "-"
        )

        // The experience value is the number of experience entries as text, so three entries give
        // "3". It is "0" when details, the profile or the list is null.
        Height(10)
        /*---------------------------------------------------------------------
                                        Designation & Experience
        -----------------------------------------------------------------------*/

        DesignationAndExperience(
            designation = viewModel.state.value.details?.jobSeekerProfile?.profileHeadline ?: "-",
            duration = viewModel.state.value.details
                ?.jobSeekerProfile
                ?.jobSeekerExperiences?.count()?.toString() ?: "0"
        )

        Height(10)
        /*---------------------------------------------------------------------
                                            Career Summary
        -----------------------------------------------------------------------*/
        CareerSummary(summery = viewModel.state.value.details?.jobSeekerProfile?.careerObjective ?: "-")

        // Skills, experiences and languages all fall back to an empty list, so those sections
        // always receive a list, even before details load.
        Height(10)

        /*---------------------------------------------------------------------
                                            Skills
        -----------------------------------------------------------------------*/
        val skills = viewModel.state.value.details?.jobSeekerProfile?.jobSeekerSkills ?: emptyList()

        Skills(jobSeekerSkills = skills)

        Height(10)

        /*---------------------------------------------------------------------
                                            Experiences
        -----------------------------------------------------------------------*/
        Experiences(jobSeekerExperiences = viewModel.state.value.details?.jobSeekerProfile?.jobSeekerExperiences ?: emptyList())

        Height(10)


        /*---------------------------------------------------------------------
                                            Other Info
        -----------------------------------------------------------------------*/

        Languages(jobSeekerLanguages = viewModel.state.value.details?.jobSeekerProfile?.jobSeekerLanguages ?: emptyList())

        // Education gets no fallback, so it receives null until details load, or whenever they
        // lack that field.
        Height(10)

        /*---------------------------------------------------------------------
                                            Education
        -----------------------------------------------------------------------*/
        Education(education = viewModel.state.value.details?.jobSeekerEducation)

        Height(10)

        // Like the profile image, the signature path is defaulted to an empty string before
        // completeLink builds the full link.
        Signature(imageUrl = (viewModel.state.value.details?.jobSeekerInformation?.signature ?: "").completeLink())

        // The closing gap is 60 rather than the 10 used between sections.
        Height(number = 60)
}
