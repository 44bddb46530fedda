/*
 * Defines the closed set of events the notification settings screen can emit, each an immutable
 * value; since the class is sealed, a `when` over them can be exhaustive without an else branch.
 */
package presentation.notification_settings

import data.source.remote.dto.profile.personal_info.JobUtilitiesCategory

sealed class NotificationSettingsScreenEvents {
    /**
     * Carries a whole category object, while CategoryRemoved identifies a category only by a
     * string.
     */
    data class CategoryChanged(val jobUtilitiesCategory: JobUtilitiesCategory) :
        NotificationSettingsScreenEvents()

    data class CategoryRemoved(val category: String) :
        NotificationSettingsScreenEvents()


    /**
     * isRemove defaults to false, so KeywordChanged("x") equals KeywordChanged("x", false);
     * LocationChanged behaves the same.
     */
    data class KeywordChanged(val keyword: String, val isRemove: Boolean = false) :
        NotificationSettingsScreenEvents()

    /**
     * Constructing with no argument gives true.
     */
    data class NotificationTypeChange(val isAllNotificationSelect: Boolean = true) :
        NotificationSettingsScreenEvents()

    data class LocationChanged(val location: String, val isRemove: Boolean = false) :
        NotificationSettingsScreenEvents()

    data class GradeChanged(val grade: String) : NotificationSettingsScreenEvents()
    data class PasswordDialogChanged(val isShow: Boolean) : NotificationSettingsScreenEvents()
    data class SetPassword(val password: String?) : NotificationSettingsScreenEvents()
    /**
     * Carries no data, so a single object serves every press.
     */
    object SaveChangesPressed : NotificationSettingsScreenEvents()
}
