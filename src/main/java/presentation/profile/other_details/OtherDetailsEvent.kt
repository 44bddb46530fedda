/*
 * Declares the closed set of events for the other-details profile screen, covering a password
 * dialog, languages, skills and references; because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package presentation.profile.other_details

sealed class OtherDetailsEvent {

    data class PasswordDialogChanged(val isShow: Boolean) : OtherDetailsEvent()

    /**
     * The password is nullable, so whoever handles this event must cover null as well as a string.
     */
    data class SetPassword(val password: String?) : OtherDetailsEvent()

    data class LanguageNameChange(val name: String) : OtherDetailsEvent()
    /**
     * Reading, writing, listening and speaking each carry an Int id rather than text.
     */
    data class LanguageReadingChange(val id: Int) : OtherDetailsEvent()
    data class LanguageWritingChange(val id: Int) : OtherDetailsEvent()
    data class LanguageIdChange(val id: Int) : OtherDetailsEvent()
    data class LanguageListeningChange(val id: Int) : OtherDetailsEvent()
    data class LanguageSpeakingChange(val id: Int) : OtherDetailsEvent()



    /**
     * These action events carry no data, so each is a single shared object.
     */
    object LanguageAddPressed : OtherDetailsEvent()
    object LanguageUpdatePressed :OtherDetailsEvent()
    object ResetSelectedLanguage : OtherDetailsEvent()

    data class SkillSelect(val id: Int) : OtherDetailsEvent()

    data class ReferencesNameChange(val name: String) : OtherDetailsEvent()
    data class ReferencesDesignationChange(val designation: String) : OtherDetailsEvent()
    data class ReferencesEmailChange(val email: String) : OtherDetailsEvent()
    data class ReferencesPhoneChange(val phone: String) : OtherDetailsEvent()
    data class ReferencesOrgChange(val org: String) : OtherDetailsEvent()
    data class ReferencesAddressChange(val address: String) : OtherDetailsEvent()
    /**
     * Only the id is an Int here; every other reference edit carries a String.
     */
    data class ReferencesIdChange(val id : Int) : OtherDetailsEvent()

    object ReferencesAddPressed : OtherDetailsEvent()
    object ReferencesUpdatePressed : OtherDetailsEvent()
    object ResetSelectedReferences : OtherDetailsEvent()
}
