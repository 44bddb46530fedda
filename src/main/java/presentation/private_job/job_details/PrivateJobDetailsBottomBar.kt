package presentation.private_job.job_details

import androidx.compose.runtime.Composable
import common.ui.ApplySection
import presentation.my_wishlist.wishlist_job.WishlistJobViewModel

/**
 * Wishlist toggle and in-app Apply (applyType 2). Details are read from state, so the bar follows
 * them once loaded; Apply stays disabled until then. showApply false (a job already applied to)
 * disables Apply only.
 */
@Composable
fun PrivateJobDetailsBottomBar(
    viewModel: PrivateJobDetailsViewModel,
    showApply: Boolean,
    wishlistJobViewModel: WishlistJobViewModel,
    navigateToPrivateJobApply: (Int, String, String) -> Unit,
    navigateToAuth: () -> Unit,
) {
    ApplySection(
        applyType = 2,
        jobUrl = viewModel.state.value.details?.applicationSiteUrl ?: "",
        jobId = viewModel.state.value.details?.id ?: 0,
        enabled = showApply && viewModel.state.value.details != null,
        companyName = viewModel.state.value.details?.recruiterProfile?.companyName ?: "",
        designation = viewModel.state.value.details?.jobTitle ?: "",
        wishlistJobViewModel = wishlistJobViewModel,
        navigateToPrivateJobApply = navigateToPrivateJobApply,
        navigateToAuth = navigateToAuth,
    )
}
