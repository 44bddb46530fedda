/*
 * Holds the profile screen's skills, languages and references in one Compose state object and
 * changes it in response to screen events. Creating the view model starts four fetches whose
 * results flow into that state. Field-change events edit a draft request kept in state. Add,
 * update and skill-toggle events validate the draft where a check exists and require a password
 * already stored in state, opening the password dialog otherwise. They then copy the password into
 * the request, call the matching use case and refetch the list when the response carries a success
 * message.
 */
package presentation.profile.other_details

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.model.add_language.AddOrUpdateLanguageRequest
import domain.model.add_language.AddOrUpdateLanguageResponse
import domain.model.add_references.AddOrUpdateReferencesRequest
import domain.model.add_references.AddOrUpdateReferencesResponse
import domain.model.skills.JobSeekerUpdateSkillsRequest
import domain.usecase.job_seeker_language.AddJobSeekerLanguageUseCase
import domain.usecase.job_seeker_language.GetJobSeekerAllLanguageUseCase
import domain.usecase.job_seeker_language.UpdateJobSeekerLanguageUseCase
import domain.usecase.job_seeker_references.AddJobSeekerReferencesUseCase
import domain.usecase.job_seeker_references.GetJobSeekerReferencesUseCase
import domain.usecase.job_seeker_references.UpdateJobSeekerReferencesUseCase
import domain.usecase.skill.GetAllSkillUseCase
import domain.usecase.skill.GetJobSeekerSkillUseCase
import domain.usecase.skill.UpdateJobSeekerSkillUseCase
import domain.usecase.validation.ValidateEmpty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

/**
 * Takes one use case per remote operation plus the empty-field validator; none of them is called
 * until the init block runs.
 */
class OtherDetailsScreenViewModel(
    private val getAllSkillUseCase: GetAllSkillUseCase,
    private val getJobSeekerSkillUseCase: GetJobSeekerSkillUseCase,
    private val updateJobSeekerSkillUseCase: UpdateJobSeekerSkillUseCase,
    private val addJobSeekerLanguageUseCase: AddJobSeekerLanguageUseCase,
    private val getJobSeekerAllLanguageUseCase: GetJobSeekerAllLanguageUseCase,
    private val updateJobSeekerLanguageUseCase: UpdateJobSeekerLanguageUseCase,
    private val addJobSeekerReferencesUseCase: AddJobSeekerReferencesUseCase,
    private val aetJobSeekerReferencesUseCase: GetJobSeekerReferencesUseCase,
    private val updateJobSeekerReferencesUseCase: UpdateJobSeekerReferencesUseCase,
    private val validateEmpty: ValidateEmpty
) : ViewModel() {

    /**
     * Every change assigns a fresh copy to this private holder, and composables reading the public
     * state see each assignment; state exposes it without a setter.
     */
    private var _state = mutableStateOf(OtherDetailsState())
    val state: State<OtherDetailsState> = _state

    /**
     * The four fetches are collected concurrently in viewModelScope, so calling order does not fix
     * completion order; each has its own loading flag, but all share the error field, so the last
     * failure to arrive wins.
     */
    init {
        getAllSkills()
        getJobSeekerSkills()
        getJobSeekerLanguage()
        getJobSeekerReferences()
    }

    // On Event
    fun onEvent(event: OtherDetailsEvent) {
        // Pressed events start network work; change and reset events only edit the drafts in
        // state; the password events feed the gate that every write checks first.
        when (event) {
            OtherDetailsEvent.ReferencesAddPressed -> {
                // Each pressed event sets exactly one action flag to true and nulls the other
                // four, so the screen can tell which action was pressed last; the flags stay set
                // even when validation or the password check stops the request.
                _state.value = _state.value.copy(
                    isReferencesAdding = true,
                    isReferencesUpdating = null,
                    skillAddUpdatePressed = null,
                    isLanguageAdding = null,
                    isUpdating = null
                )
                addNewReferences()
            }
            OtherDetailsEvent.ReferencesUpdatePressed -> {
                _state.value = _state.value.copy(
                    isReferencesAdding = null,
                    isReferencesUpdating = true,
                    skillAddUpdatePressed = null,
                    isLanguageAdding = null,
                    isUpdating = null
                )
                updateReferences()
            }
            // Replaces the draft and the response with defaults, which drops typed fields, the id,
            // any password copied into the request and any validation or success messages.
            OtherDetailsEvent.ResetSelectedReferences -> {
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = AddOrUpdateReferencesRequest(),
                    addOrUpdateReferencesResponse = AddOrUpdateReferencesResponse()
                )
            }
            is OtherDetailsEvent.ReferencesAddressChange -> {
                // The change events below copy the nested request with one field replaced;
                // validation messages already in the response stay until the next add or update
                // press re-validates.
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        address = event.address
                    )
                )
            }
            is OtherDetailsEvent.ReferencesDesignationChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        designation = event.designation
                    )
                )
            }
            is OtherDetailsEvent.ReferencesEmailChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        email = event.email
                    )
                )
            }
            is OtherDetailsEvent.ReferencesIdChange -> {
                // The id typed here travels with the whole request, which both the add and the
                // update use cases receive unchanged.
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        id = event.id
                    )
                )
            }
            is OtherDetailsEvent.ReferencesNameChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        name = event.name
                    )
                )
            }
            is OtherDetailsEvent.ReferencesOrgChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        organization = event.org
                    )
                )
            }
            is OtherDetailsEvent.ReferencesPhoneChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(
                        phoneNumber = event.phone
                    )
                )
            }
            // Mirrors the references add branch, but raises isLanguageAdding before running the
            // language add.
            OtherDetailsEvent.LanguageAddPressed -> {
                _state.value = _state.value.copy(
                    isReferencesAdding = null,
                    isReferencesUpdating = null,
                    skillAddUpdatePressed = null,
                    isLanguageAdding = true,
                    isUpdating = null
                )
                addNewLanguage()
            }
            // The language update raises isUpdating, the same flag a skill toggle raises, so the
            // screen cannot tell those two actions apart by flags alone.
            OtherDetailsEvent.LanguageUpdatePressed -> {
                _state.value = _state.value.copy(
                    isReferencesAdding = null,
                    isReferencesUpdating = null,
                    skillAddUpdatePressed = null,
                    isLanguageAdding = null,
                    isUpdating = true
                )
                updateLanguage()
            }
            // Resets the language draft and response to defaults, clearing any copied password and
            // error messages just as the references reset does.
            OtherDetailsEvent.ResetSelectedLanguage -> {
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = AddOrUpdateLanguageRequest(),
                    addOrUpdateLanguageResponse = AddOrUpdateLanguageResponse()
                )
            }
            is OtherDetailsEvent.LanguageIdChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(
                        id = event.id
                    )
                )
            }
            is OtherDetailsEvent.LanguageListeningChange -> {
                // This event and the reading, speaking and writing events below each store the
                // event's id value in the matching proficiency field of the language draft.
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(
                        listening = event.id
                    )
                )
            }
            is OtherDetailsEvent.LanguageNameChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(
                        name = event.name
                    )
                )
            }
            is OtherDetailsEvent.LanguageReadingChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(
                        reading = event.id
                    )
                )
            }
            is OtherDetailsEvent.LanguageSpeakingChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(
                        speaking = event.id
                    )
                )
            }
            is OtherDetailsEvent.LanguageWritingChange -> {
                _state.value = _state.value.copy(
                    addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(
                        writing = event.id
                    )
                )
            }
            is OtherDetailsEvent.PasswordDialogChanged -> {
                // Only shows or hides the dialog; the write that opened it is not queued and must
                // be triggered again.
                _state.value = _state.value.copy(isPasswordDialog = event.isShow)
            }
            is OtherDetailsEvent.SetPassword -> {
                // Storing the password does not retry any pending write; later add, update and
                // toggle calls read it from here and stop prompting.
                _state.value = _state.value.copy(password = event.password)
            }

            is OtherDetailsEvent.SkillSelect -> {
                // Without a stored password the toggle is dropped, not deferred: the selection is
                // left as it was and only the dialog opens.
                if (_state.value.password == null) {
                    _state.value = _state.value.copy(isPasswordDialog = true)
                    return
                }
                // Toggles membership on a mutable copy: with ids [3, 5], selecting 5 gives [3] and
                // selecting 7 gives [3, 5, 7].
                val updatedSkillIds = _state.value.jobSeekerSkillIds.toMutableList()
                if (updatedSkillIds.contains(event.id)) {
                    updatedSkillIds.remove(event.id)
                } else {
                    updatedSkillIds.add(event.id)
                }
                _state.value = _state.value.copy(jobSeekerSkillIds = updatedSkillIds)
                // The second copy runs after the toggled list is stored, then sets the action
                // flags as a language update does, with isUpdating true.
                _state.value = _state.value.copy(
                    isReferencesAdding = null,
                    isReferencesUpdating = null,
                    skillAddUpdatePressed = null,
                    isLanguageAdding = null,
                    isUpdating = true
                )
                // Sends the complete selected list, not just the toggled id, so each click saves
                // the whole set.
                updateJobSeekerSkills()
            }
        }
    }

    // Fetch All Skills
    private fun getAllSkills() {
        // Loading, error and success each update only the all-skills flag, except that an error
        // also writes the shared error field; a success without data stores an empty list.
        getAllSkillUseCase().onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLoadingGetAllSkills = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLoadingGetAllSkills = false, error = result.message)
                is Resource.Success -> _state.value =
                    _state.value.copy(isLoadingGetAllSkills = false, allSkills = result.data ?: listOf())
            }
        }.launchIn(viewModelScope)
    }

    // Fetch Job Seeker Skills
    private fun getJobSeekerSkills() {
        getJobSeekerSkillUseCase().onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLoadingGetJobSeekerSkills = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLoadingGetJobSeekerSkills = false, error = result.message)
                is Resource.Success -> {
                    // Keeps only skill ids; an entry whose skillId is null becomes 0, so
                    // [{skillId=4}, {skillId=null}] turns into [4, 0].
                    val results = mutableListOf<Int>()
                    result.data?.forEach { results.add(it.skillId ?: 0) }
                    _state.value = _state.value.copy(
                        isLoadingGetJobSeekerSkills = false,
                        jobSeekerSkillIds = results
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // Update Job Seeker Skill
    fun updateJobSeekerSkills() {
        // Public, and repeats the password gate so a direct caller also gets the dialog instead of
        // a request; the non-null assertion below relies on this check.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(isPasswordDialog = true)
            return
        }
        val request = JobSeekerUpdateSkillsRequest(
            skillIds = _state.value.jobSeekerSkillIds,
            password = _state.value.password!!
        )
        // Success only clears the loading flag and does not refetch; the local id list already
        // holds what was sent.
        updateJobSeekerSkillUseCase(request).onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLoadingUpdateSkill = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLoadingUpdateSkill = false, error = result.message)
                is Resource.Success -> _state.value = _state.value.copy(isLoadingUpdateSkill = false)
            }
        }.launchIn(viewModelScope)
    }

    // Fetch Job Seeker Language
    private fun getJobSeekerLanguage() {
        // Also serves as the refresh after a successful language add or update, so its loading
        // flag comes on again each time.
        getJobSeekerAllLanguageUseCase().onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLanguageFetching = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLanguageFetching = false, error = result.message)
                is Resource.Success -> _state.value =
                    _state.value.copy(isLanguageFetching = false, jobSeekerLanguage = result.data ?: listOf())
            }
        }.launchIn(viewModelScope)
    }

    // Validation
    private fun isLanguageNameValid(): Boolean {
        // The validator reports an error by returning a non-null message; a one-element list keeps
        // the same shape as the references check.
        val nameError = validateEmpty.execute(_state.value.addOrUpdateLanguageRequest.name)
        val hasError = listOf(nameError).any { it != null }
        if (hasError) {
            // On failure the whole response is replaced, so only nameErrorMsg is set and any
            // earlier success message disappears; on success state is not touched here.
            _state.value = _state.value.copy(
                addOrUpdateLanguageResponse = AddOrUpdateLanguageResponse(
                    nameErrorMsg = nameError
                )
            )
        }

        return !hasError
    }

    // Add New Job Language
    private fun addNewLanguage() {
        // Validation comes before the password gate, so an empty name shows its error even when no
        // password is stored yet.
        if (!isLanguageNameValid()) {
            return
        }
        // Clearing old messages before the gate means a valid name with no password opens the
        // dialog with no stale errors shown.
        _state.value = _state.value.copy(addOrUpdateLanguageResponse = AddOrUpdateLanguageResponse())
        if (_state.value.password == null) {
            _state.value = _state.value.copy(isPasswordDialog = true)
            return
        }
        // The password is written into the draft in state, where it stays until the language reset
        // event replaces the request.
        _state.value = _state.value.copy(
            addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(password = _state.value.password!!)
        )
        // Reads the draft back from state after the copy, so the call carries the password just
        // added.
        addJobSeekerLanguageUseCase(_state.value.addOrUpdateLanguageRequest).onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLanguageLoading = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLanguageLoading = false, error = result.message)
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLanguageLoading = false,
                        addOrUpdateLanguageResponse = result.data ?: AddOrUpdateLanguageResponse()
                    )
                    // The list is refetched only when the returned response has a success message;
                    // an error result leaves the current list as it is.
                    if (_state.value.addOrUpdateLanguageResponse.successMsg != null) {
                        getJobSeekerLanguage()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Update Language
    private fun updateLanguage() {
        // Same order as the language add: validate the name, clear the response, check the
        // password, copy it into the draft, then call the update use case.
        if (!isLanguageNameValid()) {
            return
        }
        _state.value = _state.value.copy(addOrUpdateLanguageResponse = AddOrUpdateLanguageResponse())
        if (_state.value.password == null) {
            _state.value = _state.value.copy(isPasswordDialog = true)
            return
        }
        _state.value = _state.value.copy(
            addOrUpdateLanguageRequest = _state.value.addOrUpdateLanguageRequest.copy(password = _state.value.password!!)
        )
        updateJobSeekerLanguageUseCase(_state.value.addOrUpdateLanguageRequest).onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isLanguageLoading = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isLanguageLoading = false, error = result.message)
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isLanguageLoading = false,
                        addOrUpdateLanguageResponse = result.data ?: AddOrUpdateLanguageResponse()
                    )
                    // As with add, a success message triggers a fresh fetch of the language list.
                    if (_state.value.addOrUpdateLanguageResponse.successMsg != null) {
                        getJobSeekerLanguage()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // GET Job Seeker References
    private fun getJobSeekerReferences() {
        // Runs at init and again after each successful reference add or update; a success without
        // data stores an empty list.
        aetJobSeekerReferencesUseCase().onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isReferencesFetching = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isReferencesFetching = false, error = result.message)
                is Resource.Success -> _state.value =
                    _state.value.copy(
                        jobSeekerReferences = result.data ?: listOf(),
                        isReferencesFetching = false
                    )
            }
        }.launchIn(viewModelScope)
    }

    private fun isReferencesValid(): Boolean {
        // All six fields are checked before anything is reported, so every empty field gets its
        // message in one pass; the id is not validated.
        val nameError = validateEmpty.execute(_state.value.addOrUpdateReferencesRequest.name)
        val emailError = validateEmpty.execute(_state.value.addOrUpdateReferencesRequest.email)
        val phoneError = validateEmpty.execute(_state.value.addOrUpdateReferencesRequest.phoneNumber)
        val orgError = validateEmpty.execute(_state.value.addOrUpdateReferencesRequest.organization)
        val designationError =
            validateEmpty.execute(_state.value.addOrUpdateReferencesRequest.designation)
        val addressError = validateEmpty.execute(_state.value.addOrUpdateReferencesRequest.address)
        val hasError = listOf(
            nameError,
            emailError,
            phoneError,
            orgError,
            designationError,
            addressError
        ).any { it != null }
        // If name and email are empty, the new response holds those two messages and the other
        // four are null.
        if (hasError) {
            _state.value = _state.value.copy(
                addOrUpdateReferencesResponse = AddOrUpdateReferencesResponse(
                    nameErrorMsg = nameError,
                    emailErrorMsg = emailError,
                    phoneErrorMsg = phoneError,
                    orgErrorMsg = orgError,
                    designationErrorMsg = designationError,
                    addressErrorMsg = addressError
                )
            )
        }

        return !hasError
    }

    // Add New Job References
    private fun addNewReferences() {
        // A validation failure returns before the response is cleared, keeping the fresh error
        // messages on screen.
        if (!isReferencesValid()) {
            return
        }
        // Clearing here also drops a success message left from an earlier save before the next
        // attempt.
        _state.value =
            _state.value.copy(addOrUpdateReferencesResponse = AddOrUpdateReferencesResponse())
        // Without a stored password the dialog opens and nothing is sent; the user must press add
        // again after entering it.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(isPasswordDialog = true)
            return
        }
        // Copies the stored password into the draft held in state so the use case call below reads
        // it from the same object.
        _state.value = _state.value.copy(
            addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(password = _state.value.password!!)
        )
        // Loading and result handling use the shared references loading flag, so add and update
        // cannot be told apart by it.
        addJobSeekerReferencesUseCase(_state.value.addOrUpdateReferencesRequest).onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isReferencesLoading = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isReferencesLoading = false, error = result.message)
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isReferencesLoading = false,
                        addOrUpdateReferencesResponse = result.data
                            ?: AddOrUpdateReferencesResponse()
                    )
                    // Only a response carrying a success message causes the reference list to be
                    // fetched again.
                    if (_state.value.addOrUpdateReferencesResponse.successMsg != null) {
                        getJobSeekerReferences()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Update References
    private fun updateReferences() {
        // Follows the same steps as the references add, calling the update use case with the
        // current draft, id included.
        if (!isReferencesValid()) {
            return
        }
        _state.value =
            _state.value.copy(addOrUpdateReferencesResponse = AddOrUpdateReferencesResponse())
        // Same gate as the add: without a stored password only the dialog opens and no request is
        // sent.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(isPasswordDialog = true)
            return
        }
        _state.value = _state.value.copy(
            addOrUpdateReferencesRequest = _state.value.addOrUpdateReferencesRequest.copy(password = _state.value.password!!)
        )
        // The draft read here already holds the password copied just above.
        updateJobSeekerReferencesUseCase(_state.value.addOrUpdateReferencesRequest).onEach { result ->
            when (result) {
                is Resource.Loading -> _state.value = _state.value.copy(isReferencesLoading = true)
                is Resource.Error -> _state.value =
                    _state.value.copy(isReferencesLoading = false, error = result.message)
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isReferencesLoading = false,
                        addOrUpdateReferencesResponse = result.data
                            ?: AddOrUpdateReferencesResponse()
                    )
                    // A success message refreshes the list so the edited reference appears with
                    // its new values.
                    if (_state.value.addOrUpdateReferencesResponse.successMsg != null) {
                        getJobSeekerReferences()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
