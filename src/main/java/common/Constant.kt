/*
 * Holds the API base URL choice, app version and contact values, and the string keys used for
 * stored preferences.
 */
package common

object Constant {

    private const val PRODUCTION = "https://api.jobportal.example/api/v1/"
    private const val DEV_PRODUCTION = "https://dev.jobportal.example/api/v1/"
    private const val DEV_STAGING = "http://staging.jobportal.example/api/v1/"

    /**
     * Always returns PRODUCTION; the other two base URLs are declared but not chosen here.
     */
    fun getUrl(): String {
        return PRODUCTION
    }

    /**
     * Read once, when the object is first touched: the JVM system property "api.url" wins if set,
     * otherwise getUrl().
     */
    @JvmField val url: String = System.getProperty("api.url") ?: getUrl()

    const val VERSION_NAME = "1.1.6"
    const val VERSION_CODE = ""
    const val CONTACT_EMAIL = "contact@jobportal.example"
    const val CONTACT_PHONE = "+0000000000000"
    const val OTP_RESEND_INTERVAL: Long = 60

    /**
     * The PREFS_ values are key names for stored preferences, not the stored values themselves.
     */
    const val PREFS_APP_LANGUAGE = "prefs_app_language"
    const val PREFS_LOGIN_TYPE = "prefs_login_type"
    const val PREFS_SOCIAL_TOKEN = "prefs_social_token"
    const val PREFS_SOCIAL_UUID = "prefs_social_uuid"
    const val PREFS_USER_TOKEN = "prefs_user_token"
    const val PREFS_NEW_URGENT_NOTICE_COUNT = "prefs_new_urgent_notice_count"
    const val PREFS_NEW_NOTICE_COUNT = "prefs_new_notice_count"
    const val PREFS_NEW_NOTIFICATION_COUNT = "prefs_new_notification_count"
    const val PREFS_COUNT_UPDATE_DATE = "prefs_count_update_date"
    const val PREFS_FCM_TOKEN = "prefs_fcm_token"
}
