/*
 * Holds the notification settings screen state in one Compose State and updates it from three
 * use-case flows and from UI events. On start it loads job categories, then the job seeker's
 * profile. It turns the profile's comma-separated settings strings into lists and maps category
 * ids to names using the categories already in state. Events add, remove or toggle keywords,
 * locations, categories and grades, or set the password and dialog flag. Saving checks keywords,
 * asks for a password if none is set, then joins the lists back into comma-separated strings for
 * the update request.
 */
package presentation.notification_settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.model.notification_settings.NotificationUpdateRequest
import domain.usecase.notification_settings.UpdateNotificationSettingsUseCase
import domain.usecase.others.GetJobUtilitiesCategoryUseCase
import domain.usecase.profile.personal_info.GetJobSeekerProfileInfo

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import models.Message

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class NotificationSettingsScreenViewModel (
    private val getJobSeekerProfileInfo: GetJobSeekerProfileInfo,
    private val getJobUtilitiesCategoryUseCase: GetJobUtilitiesCategoryUseCase,
    private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase,
):ViewModel(){

    /**
     * Every change replaces the whole value with a copy, so readers of state see one new snapshot
     * per update; only this class writes it.
     */
    private var _state = mutableStateOf(NotificationSettingsScreenState())
    val state:State<NotificationSettingsScreenState> = _state

    init {
        // Starts the load chain from init, so categories and then profile info are requested as
        // soon as the view model is created.
        getJboUtilities()
    }

    private fun getJboUtilities(){
        // Each Resource emitted by the flow is folded into state: Loading sets the category
        // loading flag, Error clears it and stores the message in responseError, and Success
        // stores the categories.
        getJobUtilitiesCategoryUseCase().onEach {result->
            when(result){
                is Resource.Loading->{
                    _state.value = _state.value.copy(
                        isLoadingGetUtilities = true
                    )
                }
                is Resource.Error->{
                    _state.value = _state.value.copy(
                        isLoadingGetUtilities = false,
                        responseError = result.message
                    )
                }
                is Resource.Success->{
                    _state.value = _state.value.copy(
                        isLoadingGetUtilities = false,
                        jobUtilitiesCategoriesDto = result.data
                    )
                    // profile info is loaded only after the categories are known
                    getInfo()
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getInfo(){
        // Uses the same Loading/Error/Success handling as the category load but tracks it with
        // isLoadingGetInfo; errors share the single responseError field with the other two
        // requests.
        getJobSeekerProfileInfo().onEach {result->
            when(result){
                is Resource.Loading->{
                    _state.value = _state.value.copy(
                        isLoadingGetInfo = true
                    )
                }
                is Resource.Error->{
                    _state.value = _state.value.copy(
                        isLoadingGetInfo = false,
                        responseError = result.message,
                    )
                }
                is Resource.Success->{
                    // Turns the saved comma-separated id list into display names by keeping each
                    // loaded category whose id, as a string, is in the list. For example, "2,5"
                    // with loaded categories 2 = IT and 3 = Bank gives ["IT"]. If no categories
                    // are loaded the result is null and becomes an empty list below.
                    val categoryNames = result.data?.details?.notificationJobCategory?.split(",")?.let { notificationCategoryList ->
                        if (notificationCategoryList.isNotEmpty()){
                            state.value.jobUtilitiesCategoriesDto?.jobUtilitiesCategories?.mapNotNull {category->
                                if (notificationCategoryList.contains(category.id.toString())){
                                    category.name
                                }else{
                                    null
                                }
                            }
                        }else{
                            null
                        }
                    }
                    // Missing details fall back to all notifications on and empty lists. Keywords
                    // and locations drop blank parts, so "a,,b" gives ["a","b"], while category
                    // ids and grades keep every part as split.
                    _state.value = _state.value.copy(
                        isAllNotificationSelect = result.data?.details?.sendAllNotification ?: true,
                        keywords = result.data?.details?.notificationSettingKeywords?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
                        locations = result.data?.details?.notificationLocation?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
                        categoryId = result.data?.details?.notificationJobCategory?.split(",") ?: emptyList(),
                        categoryKeyword = categoryNames ?: emptyList(),
                        grades = result.data?.details?.notificationJobGrade?.split(",") ?: emptyList(),
                        isLoadingGetInfo = false,
                        jobSeekerProfileInfoDto = result.data,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI events; each branch replaces state with an updated copy, and only
     * SaveChangesPressed starts a request.
     */
    fun onEvent(event: NotificationSettingsScreenEvents){
        when(event){
            is NotificationSettingsScreenEvents.KeywordChanged ->{
                // Removal drops every equal entry, so ["a","b","a"] minus "a" gives ["b"]; adding
                // appends without checking for an existing copy.
                if(event.isRemove){
                    _state.value = _state.value.copy(
                        keywords = _state.value.keywords.mapNotNull { keyword->
                            if(keyword != event.keyword){
                                keyword
                            }else{
                                null
                            }
                        }
                    )
                }else{
                    _state.value = _state.value.copy(
                        keywords = _state.value.keywords + event.keyword
                    )
                }
            }
            is NotificationSettingsScreenEvents.LocationChanged ->{
                // Applies the same remove-all and append rules as keywords, here to locations.
                if(event.isRemove){
                    _state.value = _state.value.copy(
                        locations = _state.value.locations.mapNotNull { location->
                            if(location != event.location){
                                location
                            }else{
                                null
                            }
                        }
                    )
                }else{
                    _state.value = _state.value.copy(
                        locations = _state.value.locations + event.location
                    )
                }
            }
            is NotificationSettingsScreenEvents.CategoryChanged ->{
                // Toggles by id: a selected id is removed along with any name equal to the
                // category's name, otherwise both id and name are appended. With categoryId
                // ["3","7"], toggling id 7 named IT leaves ["3"] and drops IT from
                // categoryKeyword. The id and name lists change together only through paired
                // updates like this one.
                if (_state.value.categoryId.contains(event.jobUtilitiesCategory.id.toString())){
                    _state.value = _state.value.copy(
                        categoryId = _state.value.categoryId.mapNotNull {category->
                            if (category == event.jobUtilitiesCategory.id.toString()){
                                null
                            }else{
                                category
                            }
                        },
                        categoryKeyword = _state.value.categoryKeyword.mapNotNull {categoryName->
                            if (categoryName == event.jobUtilitiesCategory.name){
                                null
                            }else{
                                categoryName
                            }
                        }
                    )
                }else{
                    _state.value = _state.value.copy(
                        categoryId = _state.value.categoryId + event.jobUtilitiesCategory.id.toString(),
                        categoryKeyword = _state.value.categoryKeyword + event.jobUtilitiesCategory.name,

                    )
                }
            }
            is NotificationSettingsScreenEvents.CategoryRemoved ->{
                // Looks the category up by name among the loaded categories. The !! and first()
                // throw if categories are not loaded or no name matches, so this event needs the
                // category load to have succeeded.
                val selectedCategory = state.value.jobUtilitiesCategoriesDto?.jobUtilitiesCategories?.filter {
                    it.name == event.category
                }!!.first()
                _state.value = _state.value.copy(
                    categoryId = _state.value.categoryId.mapNotNull {category->
                        if (category == selectedCategory.id.toString()){
                            null
                        }else{
                            category
                        }
                    },
                    categoryKeyword = _state.value.categoryKeyword.mapNotNull {categoryName->
                        if (categoryName == event.category){
                            null
                        }else{
                            categoryName
                        }
                    },
                )
            }
            is NotificationSettingsScreenEvents.GradeChanged ->{
                // Grades toggle by value: a present grade has every equal entry removed, an absent
                // one is appended.
                if (_state.value.grades.contains(event.grade)){
                    _state.value = _state.value.copy(
                        grades = _state.value.grades.mapNotNull {grade ->
                            if (grade == event.grade){
                                null
                            }else{
                                grade
                            }
                        }
                    )
                }else{
                    _state.value = _state.value.copy(
                        grades = _state.value.grades + event.grade
                    )
                }
            }
            is NotificationSettingsScreenEvents.NotificationTypeChange->{
                _state.value = _state.value.copy(
                    isAllNotificationSelect = event.isAllNotificationSelect
                )
            }
            NotificationSettingsScreenEvents.SaveChangesPressed->{
                updateChanges()
            }
            is NotificationSettingsScreenEvents.PasswordDialogChanged ->{
                _state.value = _state.value.copy(
                    showPasswordDialog = event.isShow
                )
            }
            is NotificationSettingsScreenEvents.SetPassword ->{
                // The stored password is what updateChanges checks; setting it does not start the
                // save by itself.
                _state.value = _state.value.copy(
                    password = event.password
                )
            }
        }
    }

    /**
     * Clears old field errors first so only this attempt's errors remain. Validation runs only
     * when not all notifications are selected, and then only the keyword list is checked.
     */
    private fun updateChanges(){
        _state.value = _state.value.copy(
            keywordErrorMsg = null,
            locationErrorMsg = null,
            categoryErrorMsg = null
        )
        if (!_state.value.isAllNotificationSelect){
            // The list holds the required-field message when keywords are empty and null
            // otherwise; the first non-null entry becomes keywordErrorMsg and the return stops the
            // save before any request.
            listOf(
                Message(
                    bn = "Field is Required",
                    en = "Field is Required"
                ).takeIf {
                    state.value.keywords.isEmpty()
                },
            ).forEach {
                if (it!=null){
                    _state.value = _state.value.copy(
                        keywordErrorMsg = it,
                        locationErrorMsg = null,
                        categoryErrorMsg = null
                    )
                    return
                }
            }
        }
        // Resets the previous update response before the password check, so after an early return
        // below the field is null rather than holding an earlier result.
        _state.value = _state.value.copy(
            notificationUpdateResponse = null
        )
        // Without a password the dialog is opened and the save stops; a later SaveChangesPressed
        // after SetPassword gets past this check to the request below, where password!! relies on
        // it.
        if (_state.value.password==null){
            _state.value = _state.value.copy(
                showPasswordDialog = true
            )
            return
        }
        // notificationKeyword joins keywords, locations and category names into one string,
        // e.g. ["kotlin"], ["Dhaka"], ["IT"] gives "kotlin,Dhaka,IT".
        val notificationUpdateRequest = NotificationUpdateRequest(
            sendAllNotification = _state.value.isAllNotificationSelect,
            notificationSettingKeywords = _state.value.keywords.joinToString(","),
            notificationLocation = _state.value.locations.joinToString(","),
            password = _state.value.password!!,
            notificationJobCategory = _state.value.categoryId.joinToString(","),
            notificationKeyword = (_state.value.keywords +
                    _state.value.locations +
                    _state.value.categoryKeyword).joinToString(","),
            notificationJobGrade = _state.value.grades.joinToString(",")
        )
        // The request is built from the state at the moment of saving. Its Loading/Error/Success
        // results update isLoadingUpdateSettings, responseError and notificationUpdateResponse,
        // and the password stays in state afterwards.
        updateNotificationSettingsUseCase(notificationUpdateRequest).onEach { result->
            when(result){
                is Resource.Loading->{
                    _state.value = _state.value.copy(
                        isLoadingUpdateSettings = true
                    )
                }
                is Resource.Error->{
                    _state.value = _state.value.copy(
                        isLoadingUpdateSettings = false,
                        responseError = result.message,
                    )
                }
                is Resource.Success->{
                    _state.value = _state.value.copy(
                        isLoadingUpdateSettings = false,
                        notificationUpdateResponse = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
