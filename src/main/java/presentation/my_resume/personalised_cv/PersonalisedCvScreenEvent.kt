package presentation.my_resume.personalised_cv

import shared.SharedFile

sealed class PersonalisedCvScreenEvent {
    /**
     * A null file is passed through unchanged from the upload picker.
     */
    data class ResumeChanged(val file: SharedFile?): PersonalisedCvScreenEvent()
    /**
     * Sent by the save button, which is disabled while a save is in progress.
     */
    object SaveChangePressed: PersonalisedCvScreenEvent()
    /**
     * Sent when the error dialog is closed, so the form comes back.
     */
    object ErrorDismissed: PersonalisedCvScreenEvent()
}
