/*
 * Models every user action on an education and training profile screen as one closed set of
 * events, in groups for SscOrHsc, PscOrJsc, GraOrMas, training and certificate entries. Each field
 * edit carries the new value as text, an Int id or a nullable file. Button presses, confirmations
 * and resets are singleton objects with no payload. Because the class is sealed, a `when` over
 * these events with no else branch must list every subtype, so adding one breaks such a `when`
 * until it is handled.
 */
package presentation.profile.education_training

import shared.SharedFile

sealed class EducationAndTrainingEvent {
    /**
     * Selectable fields such as exam, group, board and result type arrive as Int ids; free-text
     * fields such as registration, roll, result and passing year stay raw strings, and nothing
     * here parses or checks them.
     */
    data class SscOrHscExamLevelChange(val examLevel: String) : EducationAndTrainingEvent()
    data class SscOrHscExamIdChange(val id: Int) : EducationAndTrainingEvent()
    data class SscOrHscGroupIdChange(val id: Int) : EducationAndTrainingEvent()
    data class SscOrHscSchoolNameChange(val schoolName: String) : EducationAndTrainingEvent()
    data class SscOrHscBoardIdChange(val id: Int) : EducationAndTrainingEvent()
    data class SscOrHscRegistrationChange(val registration: String) : EducationAndTrainingEvent()
    data class SscOrHscRollChange(val roll: String) : EducationAndTrainingEvent()
    data class SscOrHscResultTypeChange(val id: Int) : EducationAndTrainingEvent()
    data class SscOrHscResultChange(val result: String) : EducationAndTrainingEvent()
    data class SscOrHscPassingYearChange(val passingYear: String) : EducationAndTrainingEvent()
    /**
     * Payload-free signals are objects, so each is a single shared instance and compares equal
     * only to itself, while data class events compare by their carried value.
     */
    object SscOrHscUpdatePressed : EducationAndTrainingEvent()
    object ResetSscOrHsc : EducationAndTrainingEvent()

    data class PscOrJscExamLevelChange(val examLevel: String) : EducationAndTrainingEvent()
    data class PscOrJscSchoolNameChange(val schoolName: String) : EducationAndTrainingEvent()
    data class PscOrJscRegistrationChange(val registration: String) : EducationAndTrainingEvent()
    data class PscOrJscRollChange(val roll: String) : EducationAndTrainingEvent()
    data class PscOrJscPassingYearChange(val passingYear: String) : EducationAndTrainingEvent()
    object PscOrJscUpdatePressed : EducationAndTrainingEvent()
    object ResetPscOrJsc : EducationAndTrainingEvent()

    data class GraOrMasExamLevelChange(val examLevel: String) : EducationAndTrainingEvent()
    /**
     * Despite its name, this event carries an Int id, not the institute name as text.
     */
    data class GraOrMasInstituteNameChange(val id: Int) : EducationAndTrainingEvent()
    data class GraOrMasExamIdChange(val id: Int) : EducationAndTrainingEvent()
    data class GraOrMasSubjectIdChange(val id: Int) : EducationAndTrainingEvent()
    data class GraOrMasResultTypeChange(val id: Int) : EducationAndTrainingEvent()
    data class GraOrMasResultChange(val result: String) : EducationAndTrainingEvent()
    data class GraOrMasPassingYearChange(val passingYear: String) : EducationAndTrainingEvent()
    data class GraOrMasDurationChange(val duration: String) : EducationAndTrainingEvent()
    object GraOrMasUpdatePressed : EducationAndTrainingEvent()
    object ResetGraOrMas : EducationAndTrainingEvent()


    data class TrainingIdChange(val id: Int) : EducationAndTrainingEvent()
    data class TrainingCourseTitleChange(val title: String) : EducationAndTrainingEvent()
    data class TrainingInstituteNameChange(val instituteName: String) : EducationAndTrainingEvent()
    /**
     * Start and end dates are plain strings, so this type enforces no date format or ordering
     * between them.
     */
    data class TrainingStartingDateChange(val startingDate: String) :
        EducationAndTrainingEvent()

    data class TrainingEndingDateChange(val endingDate: String) : EducationAndTrainingEvent()
    data class TrainingDescriptionChange(val description: String) : EducationAndTrainingEvent()
    object TrainingUpdatePressed : EducationAndTrainingEvent()
    object TrainingAddPressed : EducationAndTrainingEvent()
    /**
     * Neither delete event names the item it acts on, so the target must come from state kept
     * outside the event.
     */
    object DeleteExperiencePressed : EducationAndTrainingEvent()
    object OnDeleteConfirmation : EducationAndTrainingEvent()
    object ResetSelectedTraining : EducationAndTrainingEvent()
    data class PasswordDialogChanged(val isShow: Boolean) : EducationAndTrainingEvent()
    /**
     * The password is nullable, so null is a distinct payload from an empty string.
     */
    data class SetPassword(val password: String?) : EducationAndTrainingEvent()

    data class CertificateIdChange(val id: Int) : EducationAndTrainingEvent()

    data class CertificateNameChange(val name: String) : EducationAndTrainingEvent()

    data class CertificateProviderChange(val provider: String) : EducationAndTrainingEvent()

    data class CertificateIssueDateChange(val issueDate: String) : EducationAndTrainingEvent()

    data class CertificateExpireAtChange(val expireAt: String) : EducationAndTrainingEvent()

    /**
     * The file may be null, and the server path travels separately as a plain url string.
     */
    data class CertificateFileChange(val file: SharedFile?) : EducationAndTrainingEvent()

    data class CertificateServerPathChanged(val url: String) : EducationAndTrainingEvent()

    /**
     * Update and add are separate signals, so a handler can tell editing an existing certificate
     * apart from creating a new one.
     */
    object CertificateUpdatePressed : EducationAndTrainingEvent()
    object CertificateAddPressed : EducationAndTrainingEvent()
    object ResetSelectedCertificate : EducationAndTrainingEvent()

}
