/*
 * Describes every user action the employment profile screen can send, as subtypes of one sealed
 * class. Actions that need no data, such as presses, are singleton objects. Actions that carry
 * input, such as field edits, a selected id or a password, are data classes holding the new value.
 */
package presentation.profile.employment

/**
 * Because the class is sealed, a `when` expression over an event must cover every subtype, so
 * adding one forces all such expressions to handle it.
 */
sealed class EmploymentScreenEvent {
    object UpdatePressed : EmploymentScreenEvent()
    data class PasswordDialogChanged(val isShow: Boolean): EmploymentScreenEvent()
    data class SetPassword(val password: String?): EmploymentScreenEvent()
    object ResetSelectedExperience : EmploymentScreenEvent()
    object AddNewExperiencePressed : EmploymentScreenEvent()
    object DeleteExperiencePressed : EmploymentScreenEvent()
    /**
     * This event is separate from DeleteExperiencePressed, so pressing delete and confirming the
     * deletion reach the handler as two distinct events.
     */
    object OnDeleteConfirmation : EmploymentScreenEvent()
    data class SelectedExperienceIdChanged(val id: Int) : EmploymentScreenEvent()
    data class CurrentlyWorkingChanged(val isSelect: Boolean) : EmploymentScreenEvent()
    data class NameChanged(val name: String) : EmploymentScreenEvent()
    data class DepartmentChanged(val department: String) : EmploymentScreenEvent()
    data class DesignationChanged(val designation: String) : EmploymentScreenEvent()
    data class CompanyLocationChanged(val companyLocation: String) : EmploymentScreenEvent()
    data class ResponsibilitiesChanged(val responsibilities: String) : EmploymentScreenEvent()
    /**
     * Unlike the other field edits, industry type is carried as an Int rather than a String.
     */
    data class IndustryTypeChanged(val industryType: Int) : EmploymentScreenEvent()
    data class StartDateChanged(val startDate: String) : EmploymentScreenEvent()
    data class EndDateChanged(val endDate: String) : EmploymentScreenEvent()
}
