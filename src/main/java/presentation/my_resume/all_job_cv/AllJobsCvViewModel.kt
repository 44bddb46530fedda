/*
 * Loads a job seeker's public details when it is created and, on request, downloads an all-jobs CV
 * PDF. Both operations collect a use-case flow of Resource values in viewModelScope and map
 * Loading, Error and Success onto copies of one AllJobsCvState. They keep separate loading flags
 * but share responseError, so an error from either operation overwrites the other.
 */
package presentation.my_resume.all_job_cv

import android.os.Environment
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import common.utils.Resource
import domain.usecase.download_all_job_cv.DownloadAllJobCvUseCase
import domain.usecase.job_seeker_public_details.GetJobSeekerPublicDetailsUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope
import shared.showToast
import java.io.File

class AllJobsCvViewModel(
    private val getJobSeekerPublicDetailsUseCase: GetJobSeekerPublicDetailsUseCase,
    private val downloadAllJobCvUseCase: DownloadAllJobCvUseCase,
) : ViewModel() {

    /**
     * _state is written only in this class, and the screen sees it through the read-only state.
     */
    private var _state = mutableStateOf(AllJobsCvState())
    val state: State<AllJobsCvState> = _state

    init {
        getDetails()
    }

    /**
     * Each call starts a new collection. The screen hides the button while loadingCv is true.
     */
    fun downloadAlJobsCv(context: Any?) {
        downloadAllJobCvUseCase.invoke().onEach {
            when(it) {
                is Resource.Loading -> _state.value = _state.value.copy(loadingCv = true)
                is Resource.Error -> {
                    _state.value = _state.value.copy(
                        loadingCv = false,
                        responseError = it.message
                    )
                }
                is Resource.Success -> {
                    // loadingCv is cleared before the write, so the button reappears even if
                    // saving fails.
                    _state.value = _state.value.copy(loadingCv = false)
                    val data = it.data
                    // Saved where AndroidDownloader puts its files: public Downloads, "<name>_allJobs_<time>.pdf".
                    try {
                        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
                        // The millisecond timestamp keeps each file name distinct. A null payload
                        // fails the !! inside the try, so the user sees the failure toast.
                        File(folder, "cv_allJobs_" + System.currentTimeMillis() + ".pdf").writeBytes(data!!)
                        showToast(context, "Download complete")
                    } catch (e: Exception) {
                        showToast(context, "Failed to download!")
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    private fun getDetails() {
        getJobSeekerPublicDetailsUseCase.invoke().onEach {
            when(it) {
                is Resource.Loading -> {
                    _state.value = _state.value.copy(loading = true)
                }
                is Resource.Error -> {
                    _state.value = _state.value.copy(loading = false, responseError = it.message)
                }
                is Resource.Success -> {
                    // Success leaves responseError unchanged.
                    _state.value = _state.value.copy(loading = false, details = it.data)
                }
            }
        }.launchIn(viewModelScope)
    }

}
