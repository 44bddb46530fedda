/*
 * Draws the personalised CV screen from the view model's state and passes user actions back as
 * PersonalisedCvScreenEvent values through onEvent. The screen keeps no state of its own. On each
 * recomposition it reads viewModel.state.value and shows one of three views: a shimmer while
 * details load, an error dialog, or the upload form. Picking a file sends ResumeChanged with the
 * chosen file, closing the dialog sends ErrorDismissed, and the save button sends
 * SaveChangePressed.
 */
package presentation.my_resume.personalised_cv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.LoaderShimmerEffect
import common.ui.MyButtons
import common.ui.MyFileUpload
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.white

import models.enums.ShimmerEffectType

@Composable
fun PersonalisedCvScreen(
    viewModel: PersonalisedCvScreenViewModel,
    onBackPressed: () -> Unit,
) {

    // Scaffold passes its inner padding to the content lambda as `it`, and the Box applies it so
    // the content is laid out below the top bar instead of under it.
    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.personalised_cv),
                onBackPressed = onBackPressed,
                elevation = 2.dp
            )
        },
        backgroundColor = white,
        content = {
            Box(modifier = Modifier.fillMaxSize().padding(it), contentAlignment = Alignment.Center) {
                // The order matters: while details load, only the shimmer shows, and an error
                // replaces the whole form until its dialog is closed.
                if (viewModel.state.value.isLoadingDetails) {
                    LoaderShimmerEffect(type = ShimmerEffectType.Tender)
                } else if (viewModel.state.value.responseError != null) {
                    // The non-null assertion depends on the null check in this branch's condition,
                    // which reads the same state value.
                    MyDialog(
                        message = viewModel.state.value.responseError!!,
                        onDismiss = { viewModel.onEvent(PersonalisedCvScreenEvent.ErrorDismissed) }
                    )
                } else {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Height(50)
                        Text(
                            text = "Upload your CV",
                            style = Mulish.Black.s18()
                        )
                        Height(12)
                        Text(
                            text = "Seize job opportunities effortlessly! Upload your CV on our platform and apply hassle-free.",
                            modifier = Modifier.padding(horizontal = 15.dp),
                            color = Color.Gray,
                            textAlign = TextAlign.Center,
                            style = Mulish.Regular.s12()
                        )
                        Height(40)
                        // If the details, the profile or the resume is null, the elvis operator
                        // passes an empty string to completeLink. The picker accepts only the PDF
                        // MIME type, and responseMsg is shown under the field.
                        MyFileUpload(
                            title = getString(Strings.personal_cv_only_pdf_file_allowed),
                            serverFilePath = completeLink(
                                viewModel.state.value.details?.jobSeekerProfile?.resume ?: ""
                            ),
                            onFileSelect = { viewModel.onEvent(PersonalisedCvScreenEvent.ResumeChanged(it)) },
                            fileTypes = arrayOf("application/pdf"),
                            message = viewModel.state.value.responseMsg
                        )
                        Height(25)
                        Box(modifier = Modifier.padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart) {

                            // The enable and loading flags both come from isLoadingOnSaveChange,
                            // so while a save is running the button shows its loading state and
                            // cannot send another SaveChangePressed.
                            MyButtons(
                                text = getString(Strings.save_changes),
                                enable = !viewModel.state.value.isLoadingOnSaveChange,
                                loading = viewModel.state.value.isLoadingOnSaveChange,
                                onClick = { viewModel.onEvent(PersonalisedCvScreenEvent.SaveChangePressed) }
                            )

                        }
                        // The weighted spacer takes the leftover height, which keeps the items
                        // above it at the top instead of letting the Box centre them.
                        Spacer(Modifier.weight(1f))

                    }
                }
            }
        }
    )
}
