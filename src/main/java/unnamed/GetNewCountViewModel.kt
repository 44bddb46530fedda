/*
 * Fetches the new-notice, urgent-notice and notification counts and decides, per calendar day,
 * whether to raise the urgent-notice dialog. Each call to getNewCount collects the use case flow
 * in viewModelScope, and only Success emissions act; Loading and Error are ignored. On success it
 * compares the stored update timestamp in SharedManager with the current local date, writes counts
 * back to SharedManager and then hands the fresh details to AppStateManager.
 */
package unnamed

import common.manager.AppStateManager
import common.utils.Resource
import data.source.local.shared.SharedManager
import data.source.remote.dto.notice.CountNewNoticeDetails
import data.source.remote.dto.notice.CountNewNoticeDto
import domain.usecase.notice.GetNewNoticeCountUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import moe.tlaster.precompose.viewmodel.ViewModel
import moe.tlaster.precompose.viewmodel.viewModelScope

class GetNewCountViewModel(
    private val getNewNoticeCountUseCase: GetNewNoticeCountUseCase
) : ViewModel() {
    fun getNewCount() {
        getNewNoticeCountUseCase().onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    val currentDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    val currentDate = currentDateTime.date
                    val currentTime = currentDateTime.time


                    // With no stored timestamp the current time stands in, so the dates match and
                    // a first run takes the same-day branch; the stored text is parsed in the
                    // LocalDateTime.toString form written below.
                    val previousCountUpdateDateTime = LocalDateTime.parse(SharedManager().getCountUpdateDateTime() ?: currentDateTime.toString())
                    val previousDate = previousCountUpdateDateTime.date
                    val previousTime = previousCountUpdateDateTime.time
                    // Missing details count as zero for all three values.
                    val countDetailNotice = resource.data?.details ?: CountNewNoticeDetails(0,0,0)

                    // Only the calendar date picks the branch, so a run just after midnight counts
                    // as a new day even minutes after the last update.
                    if (currentDate != previousDate) {
                        // If the date has changed, update all values
                        SharedManager().setCountUpdateDateTime(currentDateTime.toString())
                        SharedManager().setNewNoticeCount(countDetailNotice.noOfNewNotice)
                        SharedManager().setNewUrgentNoticeCount(countDetailNotice.noOfUrgentNotice)
                        SharedManager().setNewNotificationCount(countDetailNotice.noOfNewNotification)
                        // On a new day any nonzero urgent count shows the dialog, even if it
                        // equals the stored one.
                        if (countDetailNotice.noOfUrgentNotice != 0) {
                            AppStateManager.setUrgentNoticeShowDialogStatus(true)
                        }
                    } else {
                        // Stored counts are read here, before the writes below replace them.
                        val previousCountNoticeDetails = CountNewNoticeDetails(
                            noOfNewNotice = SharedManager().getNewNoticeCount(),
                            noOfUrgentNotice = SharedManager().getNewUrgentNoticeCount(),
                            noOfNewNotification = SharedManager().getNewNotificationCount()
                        )
                        SharedManager().setCountUpdateDateTime(currentDateTime.toString())
                        SharedManager().setNewNoticeCount(countDetailNotice.noOfNewNotice)
                        SharedManager().setNewNotificationCount(countDetailNotice.noOfNewNotification)
                        // For example, stored 2 with a new count of 3 shows the dialog, while a
                        // new count of 2 or 0 does not.
                        if(previousCountNoticeDetails.noOfUrgentNotice != countDetailNotice.noOfUrgentNotice) {
                            if(countDetailNotice.noOfUrgentNotice != 0) {
                                AppStateManager.setUrgentNoticeShowDialogStatus(true)
                            }
                        }
                    }
                    /**
                     * Set at appStateManager
                     */
                    AppStateManager.setNoticeAndNotificationCount(countDetailNotice)
                }
                is Resource.Loading -> {
                }

                is Resource.Error -> {

                }
            }
        }.launchIn(viewModelScope)

    }
}
