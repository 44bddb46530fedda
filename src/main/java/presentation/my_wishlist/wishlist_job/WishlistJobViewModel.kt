/*
 * Holds two paged wishlists, one for job type 1 (govt) and one for type 2 (private), plus a flag
 * saying whether the currently selected job is in the wishlist. The init block loads page 1 of
 * both lists, and getMore* raises a page counter and fetches again: page 1 replaces the list and
 * later pages append to it. Adding or removing a job goes through the update use case, and a
 * successful add clears the matching list and reloads it. jobInWishlist sets the flag by walking
 * pages, and updateItemInWishlist reads that flag to decide which way to toggle. Every flow
 * collector writes to the shared _state and to the two page counters.
 */
package presentation.my_wishlist.wishlist_job

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.wishlist.GetWishlistItemsUseCase
import domain.usecase.wishlist.UpdateWishlistUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class WishlistJobViewModel(
    private val getWishlistItemsUseCase: GetWishlistItemsUseCase,
    private val updateWishlistUseCase: UpdateWishlistUseCase
) : ViewModel() {

    /**
     * Each update copies the current value with only the named fields changed, so collectors that
     * finish in any order keep each other's fields.
     */
    private var _state = mutableStateOf(WishlistJobState())
    val state: State<WishlistJobState> = _state
    /**
     * Each counter is the 1-based page last requested for its list; it is reset to 1 when the list
     * is empty and stepped back on error.
     */
    private var pageGovtJob = 1
    private var pagePrivateJob = 1

    /**
     * Both requests start at once without waiting for each other, and each one sets only its own
     * list's fields.
     */
    init {
        getGovtJobList()
        getPrivateJobList()
    }

     /**
      * The direction depends on isSelectedJobInWishlist, so that flag must already describe this
      * job, usually through jobInWishlist. The add passes false so that success reloads the list.
      */
     fun updateItemInWishlist(jobType:Int, jobId:Int) {
        if (_state.value.isSelectedJobInWishlist) { // if job already exists in wishlist
            removeJobFromWishlist(jobType, jobId)
        } else { // if job not in wishlist then add
            addJobToWishlist(jobType, jobId, false)
        }
    }

    fun getMoreGovtJob() {
        // Skipping while either load is running stops overlapping requests from raising the page
        // twice.
        if (!_state.value.loadingGovtMore && !_state.value.loadingGovtWishlist) {
            // For example, with 20 items loaded and a count of 45, page 2 is requested; once 45
            // are loaded, nothing more is fetched.
            if (_state.value.govtWishlistItems.size < _state.value.govtWishlistCount) {
                pageGovtJob++
                getGovtJobList()
            }
        }
    }

    fun getMorePrivateJob() {
        // Unlike the govt version, this checks only the loading flags, not the loaded size against
        // privateWishlistCount.
        if (!_state.value.loadingPrivateMore && !_state.value.loadingPrivateWishlist) {
            pagePrivateJob++
            getPrivateJobList()
        }
    }


    private fun getGovtJobList() {
        // An empty list marks a fresh load, so the page goes back to 1 and success replaces the
        // list; the add path clears the list to get this.
        if (_state.value.govtWishlistItems.isEmpty()) {
            pageGovtJob = 1
        }
        getWishlistItemsUseCase(
            jobType = 1,
            pageNo = pageGovtJob,

            ).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // Page 1 sets the full-list spinner, and later pages set the load-more flag
                    // instead.
                    _state.value = _state.value.copy(
                        loadingGovtWishlist = pageGovtJob == 1,
                        loadingGovtMore = pageGovtJob > 1
                    )
                }
                is Resource.Error -> {
                    // Undoing the increment makes the next getMoreGovtJob retry the same page;
                    // page 1 is never lowered.
                    if (pageGovtJob > 1) pageGovtJob--
                    _state.value = _state.value.copy(
                        loadingGovtWishlist = false,
                        loadingGovtMore = false,
                        responseError = resource.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        loadingGovtWishlist = false,
                        loadingGovtMore = false,

                        )
                    // Missing data counts as a count of 0 and an empty page.
                    val countGovtJob = resource.data?.count ?: 0
                    val listGovtJob = resource.data?.wishlists ?: emptyList()
                    // Later pages append, so 20 loaded items plus 20 from page 2 become 40, while
                    // page 1 replaces the list. The count is overwritten by every response.
                    if (pageGovtJob > 1) {
                        _state.value = _state.value.copy(
                            govtWishlistCount = countGovtJob,
                            govtWishlistItems = _state.value.govtWishlistItems + listGovtJob
                        )

                    } else {
                        _state.value = _state.value.copy(
                            govtWishlistCount = countGovtJob,
                            govtWishlistItems = listGovtJob
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Mirrors getGovtJobList for job type 2, with the private counter and fields.
     */
    private fun getPrivateJobList() {
        if (_state.value.privateWishlistItems.isEmpty()) {
            pagePrivateJob = 1
        }
        getWishlistItemsUseCase(
            jobType = 2,
            pageNo = pagePrivateJob,

            ).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(
                        loadingPrivateWishlist = pagePrivateJob == 1,
                        loadingPrivateMore = pagePrivateJob > 1,

                        )
                }
                is Resource.Error -> {
                    if (pagePrivateJob > 1) pagePrivateJob--
                    _state.value = _state.value.copy(
                        loadingPrivateWishlist = false,
                        loadingPrivateMore = false,
                        responseError = resource.message
                    )
                }
                is Resource.Success -> {
                    _state.value = _state.value.copy(
                        loadingPrivateWishlist = false,
                        loadingPrivateMore = false
                    )
                    val countPrivateJob = resource.data?.count ?: 0
                    val listPrivateJobData = resource.data?.wishlists ?: emptyList()
                    if (pagePrivateJob > 1) {
                        _state.value = _state.value.copy(
                            privateWishlistCount = countPrivateJob,
                            privateWishlistItems = _state.value.privateWishlistItems + listPrivateJobData
                        )
                    } else {
                        _state.value = _state.value.copy(
                            privateWishlistCount = countPrivateJob,
                            privateWishlistItems = listPrivateJobData
                        )

                    }
                }
            }
        }.launchIn(viewModelScope)
    }



    private fun addJobToWishlist(jobType: Int,jobId:Int,isCheckForExistOrNot:Boolean) {
        // Passing true asks the use case to add the job.
        updateWishlistUseCase(jobType, jobId, true)
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            loadingAddOrRemove = true,

                            )
                    }
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            loadingAddOrRemove = false,
                            responseError = resource.message,

                            )
                    }
                    is Resource.Success -> {
                       if (isCheckForExistOrNot){ // only checking whether the job is already in wishlist
                           // status 400 means the job is already in wishlist, otherwise undo the add
                           if (resource.data?.statusCode==400){
                               _state.value = _state.value.copy(
                                   loadingAddOrRemove = false,
                                   isSelectedJobInWishlist = true
                               )
                           }else{
                               // When the check finds the job was not already there, this call
                               // removes it again, leaving the wishlist as it was.
                               removeJobFromWishlist(jobType,jobId)
                           }
                       }
                       else{ // job added to wishlist, reload the matching list
                           _state.value = _state.value.copy(
                               loadingAddOrRemove = false,
                               isSelectedJobInWishlist = true
                           )
                           // Clearing first makes the reload start at page 1 and replace the list;
                           // job types other than 1 and 2 reload nothing.
                           when(jobType){
                               1->{
                                   _state.value = _state.value.copy(
                                       govtWishlistItems = emptyList()
                                   )
                                   getGovtJobList()
                               }
                               2->{
                                   _state.value = _state.value.copy(
                                       privateWishlistItems = emptyList()
                                   )
                                   getPrivateJobList()
                               }
                           }
                       }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun removeJobFromWishlist(jobType: Int,jobId:Int) {
        // Passing false asks for removal. On success only the flag is cleared, so the removed item
        // stays in the loaded lists until they are reloaded.
        updateWishlistUseCase(jobType, jobId, false)
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _state.value = _state.value.copy(
                            loadingAddOrRemove = true

                        )
                    }
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            loadingAddOrRemove = false,
                            responseError = resource.message,

                            )
                    }
                    is Resource.Success -> {

                        _state.value = _state.value.copy(
                            loadingAddOrRemove = false,
                            isSelectedJobInWishlist = false,

                            )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Looks the job up in the wishlist the server holds, page by page, without changing it; the
     * result arrives later through isSelectedJobInWishlist.
     */
    fun jobInWishlist(jobType: Int, jobId:Int, page: Int = 1, seen: Int = 0){
        getWishlistItemsUseCase(jobType = jobType, pageNo = page).onEach { resource ->
            if (resource is Resource.Success) {
                val items = resource.data?.wishlists ?: emptyList()
                // Type 1 matches on govtJobId; any other type matches on privateJobId.
                val found = items.any { (if (jobType == 1) it.govtJobId else it.privateJobId) == jobId }
                // Not on this page: the next one is read while the server counts more items
                if (!found && items.isNotEmpty() && seen + items.size < (resource.data?.count ?: 0))
                    // Each call adds its page size to seen. If pages hold 20 and the count is 45,
                    // the walk goes from page 1 (seen 0) to page 2 (20) and then page 3 (40);
                    // there, 40 + 5 is not below 45, so it stops.
                    jobInWishlist(jobType, jobId, page + 1, seen + items.size)
                else _state.value = _state.value.copy(isSelectedJobInWishlist = found)
            } else if (resource is Resource.Error) {
                // An error counts as not found. Loading emissions are ignored, so this lookup
                // never touches loadingAddOrRemove.
                _state.value = _state.value.copy(
                    isSelectedJobInWishlist = false,
                    responseError = resource.message
                )
            }
        }.launchIn(viewModelScope)
    }



}
