/*
 * Builds the two trailing top-bar actions for the CV screen from the shared AllJobsCvViewModel
 * state. Sharing reads the resume path at composition time. Downloading hands off to the view
 * model, whose loadingCv flag decides whether the spinner or the button is shown.
 */
package presentation.my_resume.all_job_cv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.theme.c_56C596
import shared.copyToClipboard
import shared.getContext

/**
 * Top-bar actions: the resume link is handed on through the clipboard, and the CV PDF is
 * downloaded (a small spinner stands in for the button while it loads).
 */
@Composable
fun RowScope.AllJobCvActions(viewModel: AllJobsCvViewModel) {
    // The same context goes to copyToClipboard and to the view model's toasts.
    val context = getContext()
    val resume = viewModel.state.value.details?.jobSeekerProfile?.resume ?: ""

    // If details have not loaded, the resume is an empty path, and that empty path is completed
    // and copied.
    IconButton(onClick = { copyToClipboard(context, resume.completeLink()) }) {
        Icon(imageVector = Icons.Filled.Share, contentDescription = Strings.share_resume.getString())
    }
    // downloadAlJobsCv sets loadingCv to false on both Error and Success, so the button comes back
    // however the request ends.
    if (viewModel.state.value.loadingCv) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = c_56C596)
    } else {
        IconButton(onClick = { viewModel.downloadAlJobsCv(context) }) {
            Icon(imageVector = Icons.Filled.Download, contentDescription = Strings.download.getString())
        }
    }
}
