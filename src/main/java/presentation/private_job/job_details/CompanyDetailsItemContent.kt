/*
 * Renders the company details section as one item of a lazy list and writes its measured pixel
 * height into a map shared with the caller. Invoking it reads the current details from the job
 * view model, and a login request from the section only sets the shared dialog flag to true.
 */
package presentation.private_job.job_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import common.Height
import presentation.my_wishlist.followed_company.FollowedCompanyViewModel

class CompanyDetailsItemContent(
    private val heights:MutableMap<Int,Int>,
    private val viewModel:PrivateJobDetailsViewModel,
    private val followedCompanyViewModel:FollowedCompanyViewModel,
    private val showLoginDialog:MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope){
        // The positioning callback runs after layout and again whenever the item is repositioned,
        // so the map entry is overwritten with the latest height.
        Column(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // Record the measured height of the company details item under key 6
                    heights[6] = coordinates.size.height
                }
        ) {

            val details = viewModel.state.value.details
            CompanyDetails(
                details = details,
                followedCompanyViewModel = followedCompanyViewModel,
                showLoginDialog = {
                    showLoginDialog.value = true
                }
            )
            Height(20)
        }
    }
}
