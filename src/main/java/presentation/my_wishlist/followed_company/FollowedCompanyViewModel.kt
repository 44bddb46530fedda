/*
 * Keeps two paged lists of followed companies, one fetched with jobType 1 and one with jobType 2,
 * and lets the screen follow or unfollow a company. Each list has its own page counter and its own
 * loading flags, and every update replaces the whole immutable state so the observing UI sees it.
 * Fetching, adding and removing are flows from the use cases collected in viewModelScope; a
 * Resource.Loading, Error or Success drives each state change. After a follow, or an unfollow that
 * asks for it, the affected list is emptied and refetched from page 1. Checking whether one
 * company is followed is done by trying to add it.
 */
package presentation.my_wishlist.followed_company

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.wishlist.GetFollowedCompanyUseCase
import domain.usecase.wishlist.UpdateFollowedCompanyUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class FollowedCompanyViewModel(
    private val getFollowedCompanyUseCase: GetFollowedCompanyUseCase,
    private val updateFollowedCompanyUseCase: UpdateFollowedCompanyUseCase
) : ViewModel() {

    /**
     * Every change goes through copy() on this one holder, and the public read-only State below is
     * the same object, so readers always see the latest snapshot.
     */
    private val _state = mutableStateOf(FollowedCompanyState())
    val state: State<FollowedCompanyState> = _state

    /**
     * One-based page numbers for the two lists; a "more" request raises one before fetching, and a
     * failed fetch lowers it again.
     */
    private var pageGovtCompany = 1
    private var pagePrivateCompany = 1

    /**
     * Both first pages start loading at once; their flows run concurrently and write separate
     * fields of the shared state.
     */
    init {
        getGovtCompanyList()
        getPrivateCompanyList()
    }

    /**
     * With isAdd null the call toggles on isSelectedCompanyInFollowed, and the remove in that
     * toggle does not reload the list. An explicit true adds and reloads the list for jobType, and
     * an explicit false removes and reloads it.
     */
    fun updateItemInCompany(jobType: Int, orgId: Int, isAdd: Boolean? = null) {
        if (isAdd == null) {
            if (_state.value.isSelectedCompanyInFollowed) {
                removeCompanyFromFollowed(jobType, orgId)
            } else {
                addCompanyToFollowed(jobType, orgId, isCheckForExistOrNot = false)
            }
        } else {
            if (isAdd) {
                addCompanyToFollowed(jobType, orgId, isCheckForExistOrNot = false)
            } else {
                removeCompanyFromFollowed(jobType, orgId, needToReloadList = true)
            }
        }
    }

    fun getMoreGovtCompany() {
        // Another page is requested only when no govt load is running and fewer items are held
        // than the server count, e.g. 20 of 45 loads page 2, while 45 of 45 does nothing.
        if (!state.value.loadingGovtMore && !state.value.loadingGovtFollowedCompany && state.value.govtFollowedCompanyItems.size < state.value.govtFollowedCompanyCount) {
            pageGovtCompany++
            getGovtCompanyList()
        }
    }
    fun getMorePrivateCompany() {
        // This guard checks only the two private loading flags before advancing the page.
        if (!state.value.loadingPrivateMore && !state.value.loadingPrivateFollowedCompany) {
            pagePrivateCompany++
            getPrivateCompanyList()
        }
    }

    private fun getGovtCompanyList() {
        // An empty list means a fresh start, which is how the follow and unfollow paths force page
        // 1 after clearing the items.
        if (state.value.govtFollowedCompanyItems.isEmpty()) {
            pageGovtCompany = 1
        }
        getFollowedCompanyUseCase.invoke(
            jobType = 1,
            page = pageGovtCompany
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Exactly one flag is raised: the full loading state for page 1, or the "more"
                    // indicator for later pages.
                    _state.value = state.value.copy(
                        loadingGovtFollowedCompany = pageGovtCompany == 1,
                        loadingGovtMore = pageGovtCompany > 1
                    )
                }
                is Resource.Error -> {
                    // The page is rolled back so the next request asks for the same page again,
                    // e.g. a failed page 3 leaves the counter at 2 and the next getMoreGovtCompany
                    // asks for 3.
                    if (pageGovtCompany > 1) pageGovtCompany--
                    _state.value = state.value.copy(
                        loadingGovtFollowedCompany = false,
                        loadingGovtMore = false,
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(
                        loadingGovtFollowedCompany = false,
                        loadingGovtMore = false,
                    )
                    // Missing data counts as zero items and an empty list rather than an error.
                    val count = result.data?.count ?: 0
                    val items = result.data?.orgFollowers ?: emptyList()
                    // Later pages are appended to what is held; page 1 replaces the list and drops
                    // any stale items.
                    if (pageGovtCompany > 1) {
                        _state.value = state.value.copy(
                            govtFollowedCompanyCount = count,
                            govtFollowedCompanyItems = state.value.govtFollowedCompanyItems + items
                        )
                    } else {
                        _state.value = state.value.copy(
                            govtFollowedCompanyCount = count,
                            govtFollowedCompanyItems = items
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
    /**
     * Mirrors the govt fetch with jobType 2, using pagePrivateCompany and the private fields.
     */
    private fun getPrivateCompanyList() {
        if (state.value.privateFollowedCompanyItems.isEmpty()) {
            pagePrivateCompany = 1
        }
        getFollowedCompanyUseCase.invoke(
            jobType = 2,
            page = pagePrivateCompany
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = state.value.copy(
                        loadingPrivateFollowedCompany = pagePrivateCompany == 1,
                        loadingPrivateMore = pagePrivateCompany > 1
                    )
                }
                is Resource.Error -> {
                    if (pagePrivateCompany > 1) pagePrivateCompany--
                    _state.value = state.value.copy(
                        loadingPrivateFollowedCompany = false,
                        loadingPrivateMore = false,
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    _state.value = state.value.copy(
                        loadingPrivateFollowedCompany = false,
                        loadingPrivateMore = false,
                    )
                    val count = result.data?.count ?: 0
                    val items = result.data?.orgFollowers ?: emptyList()
                    if (pagePrivateCompany > 1) {
                        _state.value = state.value.copy(
                            privateFollowedCompanyCount = count,
                            privateFollowedCompanyItems = state.value.privateFollowedCompanyItems + items
                        )
                    } else {
                        _state.value = state.value.copy(
                            privateFollowedCompanyCount = count,
                            privateFollowedCompanyItems = items
                        )
                    }
                    println("####2 " + state.value.govtFollowedCompanyItems.size)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends an add request; with isCheckForExistOrNot true the call only probes whether the
     * company is already followed, otherwise it is a real follow that reloads the list.
     */
    private fun addCompanyToFollowed(
        jobType: Int, orgId: Int, isCheckForExistOrNot: Boolean
    ) {
        updateFollowedCompanyUseCase.invoke(
            orgType = jobType,
            orgId = orgId,
            isItemAddToWishlist = true
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = state.value.copy(
                        loadingAddOrRemove = true
                    )
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(
                        loadingAddOrRemove = false,
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    if (isCheckForExistOrNot) {
                        // Status 400 marks the company as followed; otherwise the probe is undone
                        if (result.data?.statusCode == 400) {
                            _state.value = state.value.copy(
                                loadingAddOrRemove = false,
                                isSelectedCompanyInFollowed = true
                            )
                        } else {
                            // The probe added the company, so it is removed again without a
                            // reload; loadingAddOrRemove stays true until that removal's own flow
                            // clears it, and a successful removal leaves
                            // isSelectedCompanyInFollowed false.
                            removeCompanyFromFollowed(
                                jobType,
                                orgId,
                            )
                        }
                    } else {
                        // A real follow marks the company followed, then clears and refetches its
                        // list so page 1 is loaded with the new entry.
                        _state.value = state.value.copy(
                            loadingAddOrRemove = false,
                            isSelectedCompanyInFollowed = true
                        )
                        // Only jobType 1 and 2 have lists here; any other value updates the flags
                        // but reloads nothing.
                        when (jobType) {
                            1 -> {
                                _state.value = state.value.copy(
                                    govtFollowedCompanyItems = emptyList()
                                )
                                getGovtCompanyList()
                            }
                            2 -> {
                                _state.value = state.value.copy(
                                    privateFollowedCompanyItems = emptyList()
                                )
                                getPrivateCompanyList()
                            }
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends a remove request; on success the company is marked not followed, and the list for
     * jobType is reloaded only when needToReloadList is true.
     */
    private fun removeCompanyFromFollowed(
        jobType: Int,
        orgId: Int,
        needToReloadList: Boolean = false
    ) {
        updateFollowedCompanyUseCase.invoke(
            orgType = jobType,
            orgId = orgId,
            isItemAddToWishlist = false
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _state.value = state.value.copy(
                        loadingAddOrRemove = true
                    )
                }
                is Resource.Error -> {
                    _state.value = state.value.copy(
                        loadingAddOrRemove = false,
                        responseError = result.message
                    )
                }
                is Resource.Success -> {
                    // The flag is reset before any reload so the screen shows the unfollowed state
                    // even while the list refetches.
                    _state.value = state.value.copy(
                        loadingAddOrRemove = false,
                        isSelectedCompanyInFollowed = false
                    )
                    // The list is cleared before refetching, so the fetch resets to page 1 and
                    // replaces the items.
                    if (needToReloadList) {
                        when (jobType) {
                            1 -> {
                                _state.value = state.value.copy(
                                    govtFollowedCompanyItems = emptyList()
                                )
                                getGovtCompanyList()
                            }
                            2 -> {
                                _state.value = state.value.copy(
                                    privateFollowedCompanyItems = emptyList()
                                )
                                getPrivateCompanyList()
                            }
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Probes one company's follow status through addCompanyToFollowed; the answer arrives later in
     * isSelectedCompanyInFollowed rather than as a return value.
     */
    fun companyInFollowed(
        jobType: Int,
        orgId: Int
    ) {
        addCompanyToFollowed(
            jobType = jobType,
            orgId = orgId,
            isCheckForExistOrNot = true
        )
    }

}
