/*
 * Builds the bottom bar of the government job details screen as a RowScope composable lambda that
 * feeds the job loaded in GovtJobDetailsViewModel into ApplySection.
 */
package presentation.govt_jobs.job_details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import common.ui.ApplySection
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

/**
 * State is read inside the lambda, so each recomposition sees current details; until details load,
 * the URL, organization name and title fall back to empty strings and the id to 0.
 */
fun govtJobDetailsBottomBarContent(
    viewModel: GovtJobDetailsViewModel,
    wishlistJobViewModel: WishlistJobViewModel,
    navigateToAuth:()-> Unit,
    ): @Composable RowScope.() -> Unit = {

    ApplySection(
        applyType = 1,
        jobUrl =  viewModel.state.value.details?.applicationSite ?: "",
        jobId = viewModel.state.value.details?.id ?:0,
        enabled = true,
        companyName =  viewModel.state.value.details?.jobUtilitiesGovtorganization?.name ?:"",
        designation =  viewModel.state.value.details?.jobTitle ?:"",
        wishlistJobViewModel = wishlistJobViewModel,
        navigateToPrivateJobApply = {_,_,_ ->},
        navigateToAuth = navigateToAuth,
    )

}
