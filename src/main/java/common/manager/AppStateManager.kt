/*
 * Keeps app-wide session and UI state in one singleton. Most values are exposed as read-only
 * StateFlows backed by private mutable flows, and the advanced search filter is a Compose State.
 * Login data is also written to SharedManager, and init reads it back from there. setToken keeps
 * token, isLogin and the decoded tokenData in step. init relies on setToken running before it
 * reads tokenData.
 */
package common.manager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.loginByNormal

import data.repository.KtorClient
import data.source.local.shared.SharedManager
import data.source.remote.dto.notice.CountNewNoticeDetails

import io.ktor.util.decodeBase64String

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import models.SocialLoginInfo
import models.TokenData
import models.enums.AppLanguage
import models.enums.DeviceType
import models.enums.SocialAccountType

import presentation.home.tabs.advanced_search.AdvancedSearchFilterState

object AppStateManager {

    /**
     * Filled only by setToken, by decoding the token's payload; it is null when decoding fails.
     */
    private val _tokenData = MutableStateFlow<TokenData?>(null)
    val tokenData : StateFlow<TokenData?> = _tokenData

    private val _socialLoginInfo = MutableStateFlow<SocialLoginInfo?>(null)
    val socialLoginInfo : StateFlow<SocialLoginInfo?> = _socialLoginInfo

    private val _token = MutableStateFlow<String?>(null)
    val token : StateFlow<String?> = _token

    /**
     * Follows the token: setToken sets it to true exactly when the token is non-null.
     */
    private val _isLogin = MutableStateFlow(false)
    val isLogin : StateFlow<Boolean> = _isLogin
    /**
     * A property named isLogin already compiles to a JVM getter isLogin(), so this function is
     * renamed to avoid a signature clash.
     */
    @JvmName("isLoginFlow")
    fun isLogin(): StateFlow<Boolean> = _isLogin

    /**
     * Starts as Bangla, but setLanguage(null) falls back to English, not to this default.
     */
    private val _language = MutableStateFlow(AppLanguage.BANGLA.localeKeyword)
    val language : StateFlow<String> = _language

    private val _profileImage = MutableStateFlow("")
    val profileImage : StateFlow<String> = _profileImage

    /**
     * A Compose State rather than a flow, so composables that read it recompose when it is
     * replaced.
     */
    private val _advancedSearchFilterState: MutableState<AdvancedSearchFilterState> = mutableStateOf(AdvancedSearchFilterState())
    val advancedSearchFilterState : State<AdvancedSearchFilterState> = _advancedSearchFilterState

    private val _notificationClickRouting = MutableStateFlow<Map<String, Any?>?>(null)
    val notificationClickRouting : StateFlow<Map<String, Any?>?> = _notificationClickRouting

    private val _receiveNotifications = MutableStateFlow(0)
    val receiveNotifications : StateFlow<Int> = _receiveNotifications


    private val _deviceType = MutableStateFlow(DeviceType.NORMAL_MORE_THAN_5_INCH)
    val deviceType : StateFlow<DeviceType> = _deviceType

    /**
     * All three counts start at zero until setNoticeAndNotificationCount supplies real values.
     */
    private val _noticeAndNotificationCount = MutableStateFlow(CountNewNoticeDetails(0, 0, 0))
    val noticeAndNotificationCount : StateFlow<CountNewNoticeDetails> = _noticeAndNotificationCount

    private val _showUrgentNoticeDialog = MutableStateFlow(false)
    val showUrgentNoticeDialog : StateFlow<Boolean> = _showUrgentNoticeDialog








    /**
     * Restores the session from storage. setToken runs first so that tokenData is decoded before
     * the name, phone and email are read from it.
     */
    fun init(){
        setToken(SharedManager().getToken())
        val loginType = SharedManager().getLoginType()
        // When the stored type is not "normal" by loginByNormal(), the socialAccountType, UUID and
        // social token must all be non-null, or the !! below throws.
        if(loginType != null && loginType.loginByNormal().not()){
            val name = tokenData.value?.name ?: ""
            val mobile = tokenData.value?.phoneNumber ?: ""
            val email = tokenData.value?.email ?: ""
            // The stored type matches an enum entry by lowercased name, for example "google"
            // matches GOOGLE; if nothing matches, the result is null.
            val socialAccountType = SocialAccountType.entries.firstOrNull { it.name.lowercase() == loginType }
            setLoginType(
                SocialLoginInfo(
                    name,
                    mobile,
                    email,
                    socialAccountType!!,
                    SharedManager().getSocialUUID()!!,
                    SharedManager().getSocialToken()!!
                )
            )
        }else{
            // Writes "normal" back to storage and clears the social token and UUID, through
            // setLoginType.
            setLoginType(null)
        }
    }

    /**
     * Updates the in-memory value and the stored copy together; null means normal login.
     */
    fun setLoginType(socialLoginInfo: SocialLoginInfo?){
        _socialLoginInfo.value = socialLoginInfo
        if(socialLoginInfo == null){
            SharedManager().setLoginType("normal")
            SharedManager().setSocialToken(null)
            SharedManager().setSocialUUID(null)
        }else{
            val allowedTypes : List<String> = SocialAccountType.values().map { it.name.lowercase() } + listOf("normal")
            if(!allowedTypes.contains(socialLoginInfo.socialAccountType.name.lowercase())){
                throw IllegalArgumentException("Invalid type. view 'setLoginType' for more details")
            }
            SharedManager().setLoginType(socialLoginInfo.socialAccountType.name.lowercase())
            SharedManager().setSocialToken(socialLoginInfo.accessToken)
            SharedManager().setSocialUUID(socialLoginInfo.socialAccountId)
        }
    }

    /**
     * Stores the token in storage even when it is null, so setToken(null) also clears the saved
     * token.
     */
    fun setToken(token: String?){
        _token.value = token
        _isLogin.value = token != null
        SharedManager().setToken(_token.value)
        if(token != null){
            try {
                // the token payload is the second dot-separated part
                _tokenData.value = KtorClient.jsonBuilder.decodeFromString(TokenData.serializer(), token.split(".")[1].decodeBase64String())
            }catch (ex: Exception){
                // A token with no dot, bad Base64 or JSON that does not match TokenData ends up
                // here, so tokenData becomes null while isLogin stays true.
                _tokenData.value = null
            }
        }


    }

    /**
     * Unlike setLoginType(null), this stores a null login type instead of "normal".
     */
    fun logout(){
        setToken(null)
        _socialLoginInfo.value = null
        SharedManager().setLoginType(null)
        SharedManager().setSocialToken(null)
        SharedManager().setSocialUUID(null)
    }

    /**
     * Null or empty paths are ignored and keep the current image.
     */
    fun setProfileImage(imagePath : String?){
        if(imagePath == null || imagePath.isEmpty()) return
        // StateFlow drops a value equal to the current one, so writing "" first lets setting the
        // same path again still count as a change.
        _profileImage.value = ""
        _profileImage.value = imagePath
    }

    fun setLanguage(language: String?){
        _language.value = language ?: AppLanguage.ENGLISH.localeKeyword
        SharedManager().setLanguage(_language.value)
    }

    fun setAdvancedSearchFilterState(advancedSearchFilterState: AdvancedSearchFilterState){
        _advancedSearchFilterState.value = advancedSearchFilterState
    }

    fun setNotificationRouting(notificationRouting: Map<String, Any?>?){
        _notificationClickRouting.value = notificationRouting
    }

    fun setNoticeAndNotificationCount(data: CountNewNoticeDetails){
        _noticeAndNotificationCount.value = data
    }

    fun setUrgentNoticeShowDialogStatus(dialogShow : Boolean){
        _showUrgentNoticeDialog.value = dialogShow
    }

    /**
     * A null count adds one, for example 3 becomes 4; a number replaces the total, so 0 resets it.
     */
    fun notificationReceived(count : Int?){
        if(count == null){
            _receiveNotifications.value += 1
        }else{
            _receiveNotifications.value = count
        }
    }

    /**
     * Only the height is used, and width is ignored. For example, 1920 gives SMALL_5_INCH_OR_LESS
     * and 2400 gives NORMAL_MORE_THAN_5_INCH.
     */
    fun setDeviceSize(width : Int?, height : Int){
        _deviceType.value = if(height <= 1920){
            DeviceType.SMALL_5_INCH_OR_LESS
        }else {
            DeviceType.NORMAL_MORE_THAN_5_INCH
        }

    }


}
