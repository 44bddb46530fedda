/*
 * Drives the advanced job search screen: it defines the filter controls, records each choice in
 * the shared filter state held by AppStateManager, and turns that state into a paged search
 * request. Each FilterOption callback feeds onEvent, which rewrites the shared filter state.
 * ApplyFilterSubmit resets paging and results and calls filterJob, and getNextItem asks for
 * further pages. Results, loading flags and errors from the use case flows land in one Compose
 * state object that the screen reads. Category data for the dropdown starts loading when the view
 * model is built, and the page counter and running search job are shared by submit, paging and the
 * result handler.
 */
package presentation.home.tabs.advanced_search

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import common.manager.AppStateManager
import common.utils.Resource

import domain.model.job_search.JobSearchResult
import domain.usecase.job_search.JobSearchUseCase
import domain.usecase.others.GetJobUtilitiesCategoryUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import models.enums.AdvancedSearchOptionType

import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

import shared.DateTimeUtils

/**
 * The two use cases are the only data sources. Filter selections are not kept here but in
 * AppStateManager, so other code reading that manager sees the same choices.
 */
class AdvancedSearchViewModel(
    private val jobSearchUseCase: JobSearchUseCase,
    private val getJobUtilitiesCategoryUseCase: GetJobUtilitiesCategoryUseCase,
) : ViewModel() {

    /**
     * Every update replaces the whole value with a copy, which is what makes Compose see the
     * change; the public state below exposes it read-only.
     */
    private val _state = mutableStateOf(AdvancedSearchState())
    val state: State<AdvancedSearchState> = _state

    /**
     * One-based page of the current search. Submit resets it to 1, getNextItem raises it before
     * fetching, and a failed fetch of a later page lowers it again.
     */
    private var page = 1

    /**
     * Handle to the collection of the latest search flow, kept so a new submit can cancel a search
     * still in flight.
     */
    private var searchJob: Job? = null

    /**
     * Filled in the init block rather than here, so every callback below can call onEvent on this
     * instance.
     */
    val filterOptions: SnapshotStateList<FilterOption>

    init {
        // Starts collecting category data in viewModelScope. Results arrive later through the
        // flow, not during construction.
        getJboUtilities()
        // Each entry pairs a control type with the onEvent call its callback makes. Only
        // Organization Type and Deadline list tabs 1 and 2; all other entries list tab 2 alone.
        filterOptions = mutableStateListOf(
            FilterOption(
                title = "Organization Type",
                options = listOf(
                    Option(1, "Govt Jobs"),
                    Option(2, "Private Jobs")
                ),
                tabs = listOf(1, 2),
                type = AdvancedSearchOptionType.RADIO,
                onOptionChange = {
                    onEvent(AdvancedSearchEvent.OrgTypeChanged(it))
                }
            ),
            FilterOption(
                title = "Deadline",
                options = listOf(
                    Option(1, "Live Job"),
                    Option(2, "Posted Today"),
                    Option(3, "Deadline Today"),
                    Option(4, "Deadline Tomorrow")
                ),
                tabs = listOf(1, 2),
                type = AdvancedSearchOptionType.CHECK,
                onOptionChange = {
                    when (it?.id) {
                        // Deadline is a group of check boxes, so the option id picks which of the
                        // four toggle events to send. A null option, or an id outside 1 to 4,
                        // sends nothing.
                        1 -> {
                            onEvent(AdvancedSearchEvent.LiveJobChanged(it))
                        }

                        2 -> {
                            onEvent(AdvancedSearchEvent.PostedTodayChanged(it))
                        }

                        3 -> {
                            onEvent(AdvancedSearchEvent.DeadlineTodayChanged(it))
                        }

                        4 -> {
                            onEvent(AdvancedSearchEvent.DeadlineTomorrowChanged(it))
                        }
                    }
                }
            ),
            FilterOption(
                title = "Job Label",
                options = listOf(
                    Option(1, "Entry"),
                    Option(2, "Mid"),
                    Option(3, "Top")
                ),
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RADIO,
                onOptionChange = {
                    onEvent(AdvancedSearchEvent.JobLabelChanged(it))
                }
            ),
            FilterOption(
                title = "Employment Status",
                options = listOf(
                    Option(1, "Full Time"),
                    Option(2, "Part Time"),
                    Option(3, "Contractual"),
                    Option(4, "Internship"),
                    Option(5, "Freelancer")
                ),
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RADIO,
                onOptionChange = {
                    onEvent(AdvancedSearchEvent.EmploymentStatusChanged(it))
                }
            ),
            FilterOption(
                title = "Workspace",
                options = listOf(
                    Option(1, "Work At Office"),
                    Option(2, "Work From Home/Remote"),
                    Option(3, "Hybrid")
                ),
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RADIO,
                onOptionChange = {
                    onEvent(AdvancedSearchEvent.WorkspaceChanged(it))
                }
            ),
            FilterOption(
                title = "Job Location",
                options = listOf(
                    Option(1, "Inside Bangladesh"),
                    Option(2, "Outside Bangladesh")
                ),
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RADIO,
                onOptionChange = {
                    onEvent(AdvancedSearchEvent.JobLocationChanged(it))
                }
            ),
            FilterOption(
                title = "Gender",
                options = listOf(
                    Option(1, "Male"),
                    Option(2, "Female"),
                    Option(3, "Any")
                ),
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RADIO,
                onOptionChange = {
                    onEvent(AdvancedSearchEvent.GenderChanged(it))
                }
            ),
            FilterOption(
                title = "Deadline Date",
                tabs = listOf(2),
                type = AdvancedSearchOptionType.DATE_PICKER,
                onMinMaxChange = { value, isMin ->
                    onEvent(AdvancedSearchEvent.DeadlineRangeChanged(value, isMin))
                }
            ),
            FilterOption(
                title = "Salary",
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RANGE,
                onMinMaxChange = { value, isMin ->
                    onEvent(AdvancedSearchEvent.SalaryChanged(value, isMin))
                }
            ),
            FilterOption(
                title = "Experience",
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RANGE,
                onMinMaxChange = { value, isMin ->
                    onEvent(AdvancedSearchEvent.ExperienceChanged(value, isMin))
                }
            ),
            FilterOption(
                title = "Age",
                tabs = listOf(2),
                type = AdvancedSearchOptionType.RANGE,
                onMinMaxChange = { value, isMin ->
                    onEvent(AdvancedSearchEvent.AgeChanged(value, isMin))
                }
            ),
            FilterOption(
                title = "Category",
                tabs = listOf(2),
                type = AdvancedSearchOptionType.DROPDOWN,
                onCategoryChange = {
                    onEvent(AdvancedSearchEvent.CategoryChanged(it))
                }
            )
        )
    }

    /**
     * Maps each Resource from the category flow onto the screen state. Loading raises
     * isUtilitiesLoading, Success stores the categories, and Error stores the message in hasError.
     * The flag is lowered in both end cases.
     */
    private fun getJboUtilities() {
        getJobUtilitiesCategoryUseCase.invoke().onEach {
            when (it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        isUtilitiesLoading = true,
                    )
                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        isUtilitiesLoading = false,
                        jobUtilitiesCategoriesDto = it.data
                    )
                }

                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        isUtilitiesLoading = false,
                        hasError = it.message
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Every filter event copies the shared filter state with one field changed and writes it back.
     * No search runs until ApplyFilterSubmit arrives, so choices pile up until then.
     */
    fun onEvent(event: AdvancedSearchEvent) {
        when (event) {
            is AdvancedSearchEvent.TitleChanged -> {
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        selectedTitle = event.title
                    )
                )
            }

            is AdvancedSearchEvent.OrgTypeChanged -> {
                // Stores the chosen option first. When the option is null, the block below
                // overwrites this write with a fresh state.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        orgType = event.option
                    )
                )
                // Clearing the organization type resets every filter except the keyword and the deadline checks
                if (event.option == null) {
                    // selectedTitle is set to the first filter's title, "Organization Type". The
                    // other fields take whatever defaults AdvancedSearchFilterState gives them.
                    AppStateManager.setAdvancedSearchFilterState(
                        AdvancedSearchFilterState(
                            selectedTitle = filterOptions.first().title,
                            searchKeyword = AppStateManager.advancedSearchFilterState.value.searchKeyword,
                            liveJobSelect = AppStateManager.advancedSearchFilterState.value.liveJobSelect,
                            postedTodaySelect = AppStateManager.advancedSearchFilterState.value.postedTodaySelect,
                            deadlineTodaySelect = AppStateManager.advancedSearchFilterState.value.deadlineTodaySelect,
                            deadlineTomorrowSelect = AppStateManager.advancedSearchFilterState.value.deadlineTomorrowSelect,
                        )
                    )
                }
            }

            is AdvancedSearchEvent.LiveJobChanged -> {
                // Works as a toggle. If nothing is stored, the incoming option is kept; if
                // anything is stored, it is cleared, whatever option arrives. So a first tap
                // stores Option(1, "Live Job") and a second tap sets it back to null.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        liveJobSelect = if (AppStateManager.advancedSearchFilterState.value.liveJobSelect == null) event.option else null
                    )
                )
            }

            is AdvancedSearchEvent.PostedTodayChanged -> {
                // Same toggle rule as Live Job, applied to the Posted Today check.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        postedTodaySelect =
                        if (AppStateManager.advancedSearchFilterState.value.postedTodaySelect == null) event.option else null
                    )
                )
            }

            is AdvancedSearchEvent.DeadlineTodayChanged -> {
                // Same toggle rule, applied to the Deadline Today check.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        deadlineTodaySelect =
                        if (AppStateManager.advancedSearchFilterState.value.deadlineTodaySelect == null) event.option else null
                    )
                )
            }

            is AdvancedSearchEvent.DeadlineTomorrowChanged -> {
                // Same toggle rule, applied to the Deadline Tomorrow check.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        deadlineTomorrowSelect =
                        if (AppStateManager.advancedSearchFilterState.value.deadlineTomorrowSelect == null) event.option else null
                    )
                )
            }

            is AdvancedSearchEvent.JobLabelChanged -> {
                // Radio choices store the option object itself, or null when cleared. filterJob
                // later sends only the option's id.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        jobLabel = event.option
                    )
                )
            }

            is AdvancedSearchEvent.EmploymentStatusChanged -> {
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        employmentStatus = event.option
                    )
                )
            }

            is AdvancedSearchEvent.WorkspaceChanged -> {
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        workspace = event.option
                    )
                )
            }

            is AdvancedSearchEvent.JobLocationChanged -> {
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        jobLocation = event.option
                    )
                )
            }

            is AdvancedSearchEvent.GenderChanged -> {
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        gender = event.option
                    )
                )
            }

            is AdvancedSearchEvent.DeadlineRangeChanged -> {
                // One event type serves both ends of the date range, and isStart chooses which
                // field changes. Picking a start date leaves any end date already set untouched.
                AppStateManager.setAdvancedSearchFilterState(
                    if (event.isStart) AppStateManager.advancedSearchFilterState.value.copy(
                        deadlineStart = event.value
                    ) else AppStateManager.advancedSearchFilterState.value.copy(
                        deadlineEnd = event.value
                    )
                )
            }

            is AdvancedSearchEvent.SalaryChanged -> {
                // isMin picks the lower or upper salary bound. The value is kept as given, with no
                // check that min stays below max.
                AppStateManager.setAdvancedSearchFilterState(
                    if (event.isMin) AppStateManager.advancedSearchFilterState.value.copy(
                        salaryMin = event.value
                    ) else AppStateManager.advancedSearchFilterState.value.copy(
                        salaryMax = event.value
                    )
                )
            }

            is AdvancedSearchEvent.ExperienceChanged -> {
                // Same min and max split for experience, with no ordering check between the two
                // bounds.
                AppStateManager.setAdvancedSearchFilterState(
                    if (event.isMin) AppStateManager.advancedSearchFilterState.value.copy(
                        experienceMin = event.value
                    ) else AppStateManager.advancedSearchFilterState.value.copy(
                        experienceMax = event.value
                    )
                )
            }

            is AdvancedSearchEvent.AgeChanged -> {
                // Same min and max split for age, with no ordering check between the two bounds.
                AppStateManager.setAdvancedSearchFilterState(
                    if (event.isMin) AppStateManager.advancedSearchFilterState.value.copy(
                        ageMin = event.value
                    ) else AppStateManager.advancedSearchFilterState.value.copy(
                        ageMax = event.value
                    )
                )
            }

            is AdvancedSearchEvent.CategoryChanged -> {
                // Only the category id is stored, not a whole option; filterJob sends it as catId.
                AppStateManager.setAdvancedSearchFilterState(
                    AppStateManager.advancedSearchFilterState.value.copy(
                        categoryId = event.id
                    )
                )
            }

            // Starts a new search from page 1 using whatever the shared filter state holds now.
            AdvancedSearchEvent.ApplyFilterSubmit -> {
                // Stops an older search so its results cannot be written over the new, empty
                // result.
                searchJob?.cancel()
                page = 1
                // Both loading flags are cleared because filterJob refuses to run while either is
                // set. Without this, a search cancelled mid-load could leave isLoading true and
                // block every later submit.
                _state.value = _state.value.copy(
                    isEndReached = false,
                    pressedSearch = true,
                    isLoadingMore = false,
                    isLoading = false,
                    jobSearchResult = JobSearchResult()
                )
                // If no filter is set, filterJob sends nothing and the screen keeps the empty
                // result with pressedSearch true.
                filterJob()
            }
        }
    }

    /**
     * Intended for an end-of-list trigger. It does nothing while a page is still loading, which
     * stops one scroll from firing several fetches.
     */
    fun getNextItem() {
        if (!_state.value.isLoading && !_state.value.isLoadingMore) {
            // The total count is compared with the jobs loaded so far across both lists. With a
            // count of 45 and 20 government plus 20 private loaded, 45 > 40, so the next page is
            // fetched. Once 45 are loaded, isEndReached is set instead.
            if (_state.value.jobSearchResult.count > (_state.value.jobSearchResult.govtJobs.size + _state.value.jobSearchResult.privateJobs.size)) {
                // The page is raised before the request, so the Loading branch sees page > 1 and
                // shows the load-more indicator.
                page++
                filterJob()
            } else {
                _state.value = _state.value.copy(
                    isEndReached = true
                )
            }
        }
    }

    /**
     * Builds the query map from the shared filter state, then runs the search. This load guard is
     * a second check, since getNextItem already tests both flags.
     */
    private fun filterJob() {
        if (!_state.value.isLoading && !_state.value.isLoadingMore) {


            // Each key is added only when its filter is set, so unset filters never reach the
            // request.
            val filteredMap = mutableMapOf<String, String>()
            val filterState = AppStateManager.advancedSearchFilterState.value

            // Used only to produce tomorrow's date for the Deadline Tomorrow check.
            val dateTimeUtils = DateTimeUtils()

            // A blank keyword is left out, so a search on the keyword alone needs at least one
            // character.
            if (filterState.searchKeyword != "") {
                filteredMap["searchKeyword"] = filterState.searchKeyword
            }

            // Radio filters send the option id as text. For example, Private Jobs, whose id is 2,
            // becomes org=2.
            if (filterState.orgType != null) {
                filteredMap["org"] = filterState.orgType!!.id.toString()
            }

            // The check filters Live Job, Posted Today and Deadline Today send a fixed "YES", and
            // only their presence matters.
            if (filterState.liveJobSelect != null) {
                filteredMap["live"] = "YES"
            }

            if (filterState.postedTodaySelect != null) {
                filteredMap["posted"] = "YES"
            }

            if (filterState.deadlineTodaySelect != null) {
                filteredMap["deadline"] = "YES"
            }

            // Unlike the other checks, Deadline Tomorrow sends an actual date, computed each time
            // filterJob runs.
            if (filterState.deadlineTomorrowSelect != null) {
                filteredMap["deadlineNext"] = dateTimeUtils.getTomorrowDate()
            }

            if (filterState.jobLabel != null) {
                filteredMap["jobLevel"] = filterState.jobLabel!!.id.toString()
            }

            if (filterState.employmentStatus != null) {
                filteredMap["empStatus"] = filterState.employmentStatus!!.id.toString()
            }

            if (filterState.workspace != null) {
                filteredMap["workPlace"] = filterState.workspace!!.id.toString()
            }

            if (filterState.jobLocation != null) {
                filteredMap["jobLoc"] = filterState.jobLocation!!.id.toString()
            }

            if (filterState.gender != null) {
                filteredMap["gender"] = filterState.gender!!.id.toString()
            }

            // Range bounds are sent as the strings they were typed as. Each bound is sent on its
            // own, so min or max may appear alone.
            if (filterState.deadlineStart != null) {
                filteredMap["startDeadLine"] = filterState.deadlineStart!!
            }

            if (filterState.deadlineEnd != null) {
                filteredMap["endDeadLine"] = filterState.deadlineEnd!!
            }

            if (filterState.salaryMin != null) {
                filteredMap["minSal"] = filterState.salaryMin!!
            }

            if (filterState.salaryMax != null) {
                filteredMap["maxSal"] = filterState.salaryMax!!
            }

            if (filterState.experienceMin != null) {
                filteredMap["minExp"] = filterState.experienceMin!!
            }

            if (filterState.experienceMax != null) {
                filteredMap["maxExp"] = filterState.experienceMax!!
            }

            if (filterState.ageMin != null) {
                filteredMap["minAge"] = filterState.ageMin!!
            }

            if (filterState.ageMax != null) {
                filteredMap["maxAge"] = filterState.ageMax!!
            }

            if (filterState.categoryId != null) {
                // The category id is the last filter key; page and limit are added only after the
                // emptiness test below.
                filteredMap["catId"] = filterState.categoryId!!.toString()
            }

            // Testing for emptiness before adding page and limit means paging keys alone never
            // start a search. With no filter chosen, nothing is sent and the loading flags stay
            // unchanged.
            if (filteredMap.isNotEmpty()) {

                filteredMap.put("page", page.toString())
                // Twenty jobs are requested per page, and getNextItem relies on the returned count
                // to know when to stop.
                filteredMap.put("limit", "20")

                // Stores the collecting job so the next submit can cancel it. Each emission below
                // reads page at the time it arrives, not at the time the request was made.
                searchJob = jobSearchUseCase.invoke(filteredMap).onEach {
                    when (it) {
                        is Resource.Loading -> {
                            // The first page uses the full-screen loading flag, and later pages
                            // use the load-more flag, so the screen can show different indicators.
                            _state.value = _state.value.copy(
                                isLoadingMore = page > 1,
                                isLoading = page == 1
                            )
                        }

                        is Resource.Success -> {
                            // Clears both flags before the results change, so getNextItem can run
                            // again once this page is shown.
                            _state.value = _state.value.copy(isLoadingMore = false, isLoading = false)
                            // For later pages, only the two job lists are extended. count and the
                            // other fields keep the values from page 1, which is what getNextItem
                            // compares against.
                            if (page > 1) {
                                // Append the next page to the jobs already loaded
                                val copy = _state.value.jobSearchResult.copy()

                                // A null payload adds an empty result, so the list stays as it was
                                // instead of failing.
                                copy.privateJobs = copy.privateJobs + (it.data ?: JobSearchResult()).privateJobs
                                copy.govtJobs = copy.govtJobs + (it.data ?: JobSearchResult()).govtJobs

                                _state.value = _state.value.copy(jobSearchResult = copy)
                            } else {

                                // Page 1 replaces the whole result, including count. A null
                                // payload gives an empty JobSearchResult.
                                _state.value = _state.value.copy(
                                    jobSearchResult = it.data ?: JobSearchResult()
                                )
                            }

                        }

                        is Resource.Error -> {
                            // Rolls the page back so the next getNextItem asks for the same page
                            // again. For example, if page 3 fails, page returns to 2 and the next
                            // call retries 3; a failed page 1 stays at 1.
                            if (page > 1) page--
                            _state.value = _state.value.copy(
                                isLoadingMore = false,
                                isLoading = false,
                                hasError = it.message
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
