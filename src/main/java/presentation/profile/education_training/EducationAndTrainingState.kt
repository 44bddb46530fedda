package presentation.profile.education_training

import common.utils.UiText

import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations
import data.source.remote.dto.job_seeker_certificates.Certificate
import data.source.remote.dto.job_seeker_training.Training

import domain.model.add_certificate.AddOrUpdateCertificateRequest
import domain.model.add_certificate.AddOrUpdateCertificateResponse
import domain.model.add_training.AddOrUpdateTrainingRequest
import domain.model.add_training.AddOrUpdateTrainingResponse
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasRequest
import domain.model.education.gra_mas.AddOrUpdateEducationGraOrMasResponse
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscRequest
import domain.model.education.psc_jsc.AddOrUpdateEducationPscOrJscResponse
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscRequest
import domain.model.education.ssc_hsc.AddOrUpdateEducationSscOrHscResponse

/**
 * Screen state for education, training and certificates, with a separate loading flag per request
 * so one call finishing never clears another's spinner. As a data class it changes through copy(),
 * and any field not passed keeps its current value. Request and response fields are non-null and
 * start default-constructed, so readers need no null check, while educationUtils and
 * educationInfoDetails start null. The ...Pressed flags are nullable, so null stays distinct from
 * false and readers must handle all three values. A null errorMessage means no error to show.
 */
data class EducationAndTrainingState(
    val isLoadingEducationUtils: Boolean = false,
    val educationUtils: JobSeekerEducations? = null,

    val isLoadingEducation: Boolean = false,
    val educationInfoDetails: EducationInfoDetails? = null,

    val isLoadingUpdateEducation: Boolean = false,
    val pscOrJscRequest: AddOrUpdateEducationPscOrJscRequest = AddOrUpdateEducationPscOrJscRequest(),
    val pscOrJscResponse: AddOrUpdateEducationPscOrJscResponse = AddOrUpdateEducationPscOrJscResponse(),


    val sscOrHscRequest: AddOrUpdateEducationSscOrHscRequest = AddOrUpdateEducationSscOrHscRequest(),
    val sscOrHscResponse: AddOrUpdateEducationSscOrHscResponse = AddOrUpdateEducationSscOrHscResponse(),

    val graOrMasRequest: AddOrUpdateEducationGraOrMasRequest = AddOrUpdateEducationGraOrMasRequest(),
    val graOrMasResponse: AddOrUpdateEducationGraOrMasResponse = AddOrUpdateEducationGraOrMasResponse(),

    val isTrainingLoading: Boolean = false,
    val isAddOrUpdateTrainingLoading: Boolean = false,
    val jobSeekerTraining: List<Training> = emptyList(),
    val addOrUpdateTrainingRequest: AddOrUpdateTrainingRequest = AddOrUpdateTrainingRequest(),
    val addOrUpdateTrainingResponse: AddOrUpdateTrainingResponse = AddOrUpdateTrainingResponse(),

    val isLoadingCertificate: Boolean = false,
    val isLoadingAddCertificate: Boolean = false,
    val isLoadingDeleteCertificate: Boolean = false,
    val jobSeekerCertificate: List<Certificate> = emptyList(),
    val addOrUpdateCertificateRequest: AddOrUpdateCertificateRequest = AddOrUpdateCertificateRequest(),
    val addOrUpdateCertificateResponse: AddOrUpdateCertificateResponse = AddOrUpdateCertificateResponse(),

    val isPscOrJscUpdateButtonPressed: Boolean? = null,
    val isSscOrHscUpdateButtonPressed: Boolean? = null,
    val isGraOrMasUpdateButtonPressed: Boolean? = null,
    val isUpdateButtonPressed: Boolean? = null,
    val isTrainingAddButtonPressed: Boolean? = null,
    val isCertificateUpdateButtonPressed: Boolean? = null,
    val isCertificateAddButtonPressed: Boolean? = null,
    val openPasswordDialog: Boolean = false,
    val password: String? = null,
    val errorMessage: UiText? = null
)
