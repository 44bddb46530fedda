/*
 * Holds the whole state of a screen for listing, adding, editing and deleting employment
 * experiences, kept as one Compose-observed value that is replaced with copy() on every change.
 * Creating the view model starts two flows that load industry types and the experience list.
 * onEvent writes form edits into state and sends button events to add, update, delete or reset.
 * Add and update build a trimmed request, validate it and need a stored password before calling
 * their use case; without one they open the password dialog and stop. Each use case flow reports
 * Loading, Success or Error back into state, and a success message reloads the experience list.
 */
package presentation.profile.employment

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import common.utils.Resource

import domain.model.profile.employment.AddNewExperienceRequest
import domain.model.profile.employment.AddNewExperienceUpdateResponse
import domain.model.profile.employment.DeleteExperienceRequest
import domain.usecase.profile.employment.AddNewExperienceUseCase
import domain.usecase.profile.employment.DeleteExperienceUseCase
import domain.usecase.profile.employment.ExperienceUpdateUseCase
import domain.usecase.profile.employment.GetIndustryTypeUseCase
import domain.usecase.profile.employment.GetJobSeekerExperienceUseCase
import domain.usecase.validation.ValidateEmpty

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class EmploymentScreenViewModel(
    private val getJobSeekerExperienceUseCase: GetJobSeekerExperienceUseCase,
    private val getIndustryTypeUseCase: GetIndustryTypeUseCase,
    private val addNewExperienceUseCase: AddNewExperienceUseCase,
    private val experienceUpdateUseCase: ExperienceUpdateUseCase,
    private val deleteExperienceUseCase: DeleteExperienceUseCase,
    private val validateEmpty: ValidateEmpty
) : ViewModel() {

    /**
     * Only this class writes the mutable holder; the UI reads it through state. Every change
     * assigns a fresh copy, so observers see one new value per step, and flows writing at the same
     * time each copy whatever value is current when they emit.
     */
    private val _state = mutableStateOf(EmploymentScreenState())
    val state: State<EmploymentScreenState> = _state


    /**
     * Both loads start here and run at the same time. Each sets only its own loading flag, but
     * both can write the shared error field, so the message that shows is the one written last.
     */
    init {
        getAllIndustryType()
        getAllExperience()
    }

    /**
     * Field events copy one value into state. Action events call the private methods below, which
     * read the form from state, so field events must come before the action that uses them.
     */
    fun onEvent(event: EmploymentScreenEvent) {
        when (event) {
            is EmploymentScreenEvent.NameChanged -> {
                _state.value = _state.value.copy(
                    companyName = event.name,
                )
            }

            is EmploymentScreenEvent.ResponsibilitiesChanged -> {
                _state.value = _state.value.copy(
                    expDescription = event.responsibilities
                )
            }

            is EmploymentScreenEvent.StartDateChanged -> {
                _state.value = _state.value.copy(
                    startingDate = event.startDate
                )
            }

            is EmploymentScreenEvent.DepartmentChanged -> {
                _state.value = _state.value.copy(
                    department = event.department
                )
            }

            is EmploymentScreenEvent.DesignationChanged -> {
                _state.value = _state.value.copy(
                    expTitle = event.designation
                )
            }

            is EmploymentScreenEvent.EndDateChanged -> {
                _state.value = _state.value.copy(
                    endingDate = event.endDate
                )
            }

            is EmploymentScreenEvent.IndustryTypeChanged -> {
                // resetSelectedValue puts -1 here, and validation checks this field with
                // executeNumber, not execute.
                _state.value = _state.value.copy(
                    industryTypeId = event.industryType
                )
            }

            is EmploymentScreenEvent.SetPassword -> {
                // The password stays in state after use. Nothing in this class clears it, so once
                // it is set, later add, update and delete calls skip the dialog.
                _state.value = _state.value.copy(
                    password = event.password
                )
            }

            is EmploymentScreenEvent.CompanyLocationChanged -> {
                _state.value = _state.value.copy(
                    jobLocation = event.companyLocation
                )
            }

            is EmploymentScreenEvent.CurrentlyWorkingChanged -> {
                _state.value = _state.value.copy(
                    isRunning = event.isSelect
                )
            }

            // Action events without data are objects, so they are matched by value, not with is.
            EmploymentScreenEvent.AddNewExperiencePressed -> {
                addNewExperience()
            }

            is EmploymentScreenEvent.PasswordDialogChanged -> {
                _state.value = _state.value.copy(
                    showPasswordDialog = event.isShow
                )
            }

            is EmploymentScreenEvent.SelectedExperienceIdChanged -> {
                // The selected id becomes the id of the update request, and deleteExperience needs
                // it to be non-null.
                _state.value = _state.value.copy(
                    selectedExperienceId = event.id
                )
            }

            EmploymentScreenEvent.UpdatePressed -> {
                updateExperience()
            }

            EmploymentScreenEvent.ResetSelectedExperience -> {
                resetSelectedValue()
            }

            EmploymentScreenEvent.DeleteExperiencePressed -> {
                // This branch only opens the dialog when no password is stored. If one is stored
                // it changes nothing, because deletion runs only on OnDeleteConfirmation.
                if (_state.value.password == null){
                    _state.value = _state.value.copy(
                        showPasswordDialog = true
                    )
                }
            }

            EmploymentScreenEvent.OnDeleteConfirmation -> {
                deleteExperience()
            }
        }
    }

    private fun getAllIndustryType() {
        // Success needs non-null data, since !! throws otherwise. launchIn ties collection to
        // viewModelScope, so it stops when the view model is cleared.
        getIndustryTypeUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingIndustryType = true
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        allIndustryType = result.data!!,
                        isLoadingIndustryType = false
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoadingIndustryType = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getAllExperience() {
        getJobSeekerExperienceUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Loading empties the list. When a successful add, update or delete calls this
                    // again, the old rows disappear until the new Success arrives.
                    _state.value = _state.value.copy(
                        allExperience = emptyList(),
                        isLoadingExperiences = true
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        allExperience = result.data!!,
                        isLoadingExperiences = false
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoadingExperiences = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each validator result counts as an error message when non-null and as valid when null. The
     * method returns true only when all eight are null. On failure it puts the messages in
     * addOrUpdateExperienceResponse and clears error. On success it leaves state unchanged.
     */
    private fun validateInput(addNewExperienceRequest: AddNewExperienceRequest): Boolean {
        val companyNameError = validateEmpty.execute(addNewExperienceRequest.companyName)
        val industryTypeIdError = validateEmpty.executeNumber(addNewExperienceRequest.industryTypeId)
        val jobLocationError = validateEmpty.execute(addNewExperienceRequest.jobLocation)
        val expTitleError = validateEmpty.execute(addNewExperienceRequest.expTitle)
        val departmentError = validateEmpty.execute(addNewExperienceRequest.department)
        val expDescriptionError = validateEmpty.execute(addNewExperienceRequest.expDescription)
        val startingDateError = validateEmpty.execute(addNewExperienceRequest.startingDate)

        // An ending date is only required when the job is not the current one
        val endingDateError = if (addNewExperienceRequest.isRunning) {
            null
        } else {
            validateEmpty.execute(addNewExperienceRequest.endingDate)
        }

        // Example: isRunning is true, endingDate is empty and companyName gives an error. The list
        // then holds one non-null value, hasError is true and the method returns false, with only
        // companyNameErrorMsg and no endingDateErrorMsg.
        val hasError = listOf(
            companyNameError,
            industryTypeIdError,
            jobLocationError,
            expTitleError,
            departmentError,
            expDescriptionError,
            startingDateError,
            endingDateError
        ).any { it != null }


        if (hasError) {
            _state.value = _state.value.copy(
                addOrUpdateExperienceResponse = AddNewExperienceUpdateResponse(
                    companyNameErrorMsg = companyNameError,
                    expTitleErrorMsg = expTitleError,
                    industryTypeIdErrorMsg = industryTypeIdError,
                    departmentErrorMsg = departmentError,
                    jobLocationErrorMsg = jobLocationError,
                    expDescriptionErrorMsg = expDescriptionError,
                    startingDateErrorMsg = startingDateError,
                    endingDateErrorMsg = endingDateError,
                ),
                error = null
            )
        }
        return !hasError
    }

    private fun addNewExperience() {
        // Text fields are trimmed before validation, so " Acme " is sent as "Acme" and a name of
        // only spaces is checked as an empty string. A null id makes this a new record, while
        // update passes the selected id.
        val addNewExperienceRequest = AddNewExperienceRequest(
            id = null,
            companyName = _state.value.companyName.trim(),
            expTitle = _state.value.expTitle.trim(),
            industryTypeId = _state.value.industryTypeId,
            department = _state.value.department.trim(),
            jobLocation = _state.value.jobLocation.trim(),
            expDescription = _state.value.expDescription.trim(),
            isRunning = _state.value.isRunning,
            startingDate = _state.value.startingDate.trim(),
            endingDate = _state.value.endingDate.trim(),
        )

        if (!validateInput(addNewExperienceRequest)) return


        // Clearing the old response and error once validation passes removes stale field messages
        // before the password dialog or network call.
        _state.value = _state.value.copy(
            addOrUpdateExperienceResponse = null,
            error = null
        )


        // Without a password the request built above is dropped. A later AddNewExperiencePressed
        // rebuilds it from the current state.
        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                showPasswordDialog = true
            )
            return
        }

        // The password is set on the request only here, after validation and the dialog check,
        // because the constructor call above does not take it.
        addNewExperienceRequest.password = _state.value.password!!

        addNewExperienceUseCase.invoke(
            addNewExperienceRequest
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingAddNew = true
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        addOrUpdateExperienceResponse = result.data!!,
                        isLoadingAddNew = false
                    )
                    // The list reloads only when the response carries a success message. A
                    // response without one still lands in state, but the current list stays as it
                    // is.
                    if (_state.value.addOrUpdateExperienceResponse?.successMsg != null){
                        getAllExperience()
                    }
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoadingAddNew = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the form fields and the selection but leaves the password, dialog flag, error and
     * last response as they are.
     */
    private fun resetSelectedValue() {
        _state.value = _state.value.copy(
            selectedExperienceId = null,
            industryTypeId = -1,
            companyName = "",
            expTitle = "",
            department = "",
            jobLocation = "",
            expDescription = "",
            startingDate = "",
            endingDate = "",
            isRunning = false,
        )
    }

    private fun updateExperience() {
        // Same request type and steps as addNewExperience, but the id comes from
        // selectedExperienceId, so the update targets the chosen record.
        val addNewExperienceRequest = AddNewExperienceRequest(
            id = _state.value.selectedExperienceId,
            companyName = _state.value.companyName.trim(),
            expTitle = _state.value.expTitle.trim(),
            industryTypeId = _state.value.industryTypeId,
            department = _state.value.department.trim(),
            jobLocation = _state.value.jobLocation.trim(),
            expDescription = _state.value.expDescription.trim(),
            isRunning = _state.value.isRunning,
            startingDate = _state.value.startingDate.trim(),
            endingDate = _state.value.endingDate.trim(),
        )

        if (!validateInput(addNewExperienceRequest)) return

        _state.value = _state.value.copy(
            addOrUpdateExperienceResponse = null,
            error = null
        )

        if (_state.value.password == null) {
            _state.value = _state.value.copy(
                showPasswordDialog = true
            )
            return
        }

        addNewExperienceRequest.password = _state.value.password!!

        experienceUpdateUseCase.invoke(
            addNewExperienceRequest
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Unlike add, update also clears the response on Loading, so nothing from an
                    // earlier result shows while the call runs.
                    _state.value = _state.value.copy(
                        isLoadingUpdate = true,
                        addOrUpdateExperienceResponse = null
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        addOrUpdateExperienceResponse = result.data!!,
                        isLoadingUpdate = false
                    )
                    if (_state.value.addOrUpdateExperienceResponse?.successMsg != null){
                        getAllExperience()
                    }
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoadingUpdate = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun deleteExperience() {
        // If a delete is already loading, a repeated confirmation returns at once. The flag is
        // only set once the use case emits Loading.
        if (_state.value.isLoadingDelete) return
        // Precondition: both selectedExperienceId and password must be set before
        // OnDeleteConfirmation, because !! throws a NullPointerException on null.
        val deleteExperienceRequest = DeleteExperienceRequest(
            id =   _state.value.selectedExperienceId!!,
            password = _state.value.password!!
        )
        // As add and update do, the previous result is cleared first, so its success message is
        // not shown again for this delete.
        _state.value = _state.value.copy(addOrUpdateExperienceResponse = null)

        deleteExperienceUseCase.invoke(deleteExperienceRequest).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isLoadingDelete = true
                    )
                }

                is Resource.Success -> {
                    // Delete writes its result to the same response field as add and update, so
                    // the UI reads the outcome of all three actions from one place.
                    _state.value = _state.value.copy(
                        addOrUpdateExperienceResponse = result.data!!,
                        isLoadingDelete = false
                    )
                    if (_state.value.addOrUpdateExperienceResponse?.successMsg != null){
                        getAllExperience()
                    }
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        error = result.message,
                        isLoadingDelete = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }


}
