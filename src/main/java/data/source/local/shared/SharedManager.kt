/*
 * Wraps one key-value Settings store with typed getters and setters for a fixed set of keys, which
 * are declared in the companion object. Each string setter writes the value when it is non-null
 * and deletes the key when it is null, and each count getter falls back to 0 when its key is
 * absent. The methods share only the lazily created store and keep no other state, so they can be
 * called in any order.
 */
package data.source.local.shared

import com.russhwolf.settings.Settings

class SharedManager {
    // Context 없이도 내부적으로 플랫폼 환경에 맞는 Settings 객체를 최초 사용 시 생성하여 사용합니다.
    private val settings: Settings by lazy {
        Settings()
    }

    // Wrapping methods
    // token

    fun setToken(value: String?) {
        // Removing the key on null means the key is either stored or absent, never holding an old
        // value; for example, setToken(null) followed by getToken() yields null.
        if (value != null)
            settings.putString(PREF_KEY, value)
        else
            settings.remove(PREF_KEY)
    }

    fun getToken(): String? {
        return settings.getStringOrNull(PREF_KEY)
    }

    // language

    fun setLanguage(value: String?) {
        if (value != null)
            settings.putString(PREF_APP_LANGUAGE, value)
        else
            settings.remove(PREF_APP_LANGUAGE)
    }

    fun getLanguage(): String? {
        return settings.getStringOrNull(PREF_APP_LANGUAGE)
    }

    // fcm token

    fun setFcmToken(value: String?) {
        if (value != null)
            settings.putString(PREF_FCM_TOKEN, value)
        else
            settings.remove(PREF_FCM_TOKEN)
    }

    fun getFcmToken(): String? {
        return settings.getStringOrNull(PREF_FCM_TOKEN)
    }

    // new notice count

    fun setNewNoticeCount(value: Int) {
        // The Int is stored as given, negatives included, because nothing here clamps it.
        settings.putInt(PREF_NEW_NOTICE_COUNT, value)
    }

    fun getNewNoticeCount(): Int {
        // 저장된 값이 없으면 기본값은 0
        return settings.getIntOrNull(PREF_NEW_NOTICE_COUNT) ?: 0
    }

    // new urgent notice count

    fun setNewUrgentNoticeCount(value: Int) {
        settings.putInt(PREF_NEW_URGENT_NOTICE_COUNT, value)
    }

    fun getNewUrgentNoticeCount(): Int {
        // This uses the same fallback as the notice count: a key that was never written reads as
        // 0, so a stored 0 and a missing key look the same.
        return settings.getIntOrNull(PREF_NEW_URGENT_NOTICE_COUNT) ?: 0
    }

    // new notification count

    fun setNewNotificationCount(value: Int) {
        settings.putInt(PREF_NEW_NOTIFICATION_COUNT, value)
    }

    fun getNewNotificationCount(): Int {
        return settings.getIntOrNull(PREF_NEW_NOTIFICATION_COUNT) ?: 0
    }

    // count update date-time

    fun setCountUpdateDateTime(value: String?) {
        if (value != null)
            settings.putString(PREF_COUNT_UPDATE_DATETIME, value)
        else
            settings.remove(PREF_COUNT_UPDATE_DATETIME)
    }

    fun getCountUpdateDateTime(): String? {
        // The value is kept as a plain string, and nothing here parses or checks its date-time
        // format.
        return settings.getStringOrNull(PREF_COUNT_UPDATE_DATETIME)
    }

    // login type

    fun setLoginType(value: String?) {
        if (value != null)
            settings.putString(PREF_LOGIN_TYPE, value)
        else
            settings.remove(PREF_LOGIN_TYPE)
    }

    fun getLoginType(): String? {
        return settings.getStringOrNull(PREF_LOGIN_TYPE)
    }

    // social token

    fun setSocialToken(value: String?) {
        if (value != null)
            settings.putString(PREF_SOCIAL_TOKEN, value)
        else
            settings.remove(PREF_SOCIAL_TOKEN)
    }

    fun getSocialToken(): String? {
        return settings.getStringOrNull(PREF_SOCIAL_TOKEN)
    }

    // social UUID

    fun setSocialUUID(value: String?) {
        if (value != null)
            settings.putString(PREF_SOCIAL_UUID, value)
        else
            settings.remove(PREF_SOCIAL_UUID)
    }

    fun getSocialUUID(): String? {
        return settings.getStringOrNull(PREF_SOCIAL_UUID)
    }

    companion object {
        // 데이터 키 값 정의
        private const val PREF_KEY = "prefs_user_token"
        private const val PREF_APP_LANGUAGE = "prefs_app_language"
        private const val PREF_FCM_TOKEN = "prefs_fcm_token"
        private const val PREF_NEW_NOTICE_COUNT = "prefs_new_notice_count"
        private const val PREF_NEW_URGENT_NOTICE_COUNT = "prefs_new_urgent_notice_count"
        private const val PREF_NEW_NOTIFICATION_COUNT = "prefs_new_notification_count"
        private const val PREF_COUNT_UPDATE_DATETIME = "prefs_count_update_date"
        private const val PREF_LOGIN_TYPE = "prefs_login_type"
        private const val PREF_SOCIAL_TOKEN = "prefs_social_token"
        private const val PREF_SOCIAL_UUID = "prefs_social_uuid"
    }
}
