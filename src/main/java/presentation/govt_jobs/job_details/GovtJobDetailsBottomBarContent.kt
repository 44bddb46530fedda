package presentation.govt_jobs.job_details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import common.ui.ApplySection
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

/**
 * Details are read inside the returned lambda, so the bar follows state changes. Until they load
 * it passes an empty URL, empty names and id 0.
 */
fun govtJobDetailsBottomBarContent(
    viewModel: GovtJobDetailsViewModel,
    wishlistJobViewModel: WishlistJobViewModel,
    navigateToAuth:()-> Unit,
    ): @Composable RowScope.() -> Unit = {

    ApplySection(
        modifier = 1,
        doApplyUrl =  viewModel.state.value.details?.applicationSite ?: "",
        id = viewModel.state.value.details?.id ?:0,
        isAddToWishlist = true,
        jobName =  viewModel.state.value.details?.jobUtilitiesGovtorganization?.name ?:"",
        jobTitle =  viewModel.state.value.details?.jobTitle ?:"",
        insertOrDeleteWishlistJob = wishlistJobViewModel,
        getIsJobSaved = {_,_,_ ->},
        navigateToAuth = navigateToAuth,
    )

}
