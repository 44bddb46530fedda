/*
 * Renders the result-verification screen. It is a scaffold whose top bar calls onBackPressed, with
 * a body that reads viewModel.state on each recomposition. The body shows a spinner while loading,
 * a failure message when educationUtils is null, and otherwise one list item with the form
 * content. Error and response dialogs are drawn over whichever branch is shown. Heading is a
 * helper that draws a bold title row followed by a divider.
 */
package presentation.verify_result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.white
import common.ui.theme.Mulish
import common.utils.UiText

@Composable
fun VerifyResultScreen(
    onBackPressed: () -> Unit,
    viewModel: VerifyResultViewModel
) {


    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.result_verify),
                onBackPressed = onBackPressed
            )
        },
        content = {

            Box(
                modifier = Modifier.fillMaxSize()
                    .padding(it),
                contentAlignment = Alignment.TopStart
            ) {

                // The three branches exclude each other, and loading is checked first, so the
                // spinner shows even when educationUtils is already set. The failure text appears
                // only when loading is false and educationUtils is null.
                if (viewModel.state.value.isLoadingUpdateEducationUtils) Box(
                    modifier = Modifier.align(Alignment.Center),
                    content = {
                        MyLoading()
                    })
                else if (viewModel.state.value.educationUtils == null) {
                    Text(
                        text = getString(Strings.failed_to_fetch_common_list),
                        modifier = Modifier.fillMaxSize().align(Alignment.Center),
                        textAlign = TextAlign.Center
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 15.dp)
                            .background(white)
                    ) {

                        // The whole form sits in a single lazy item, so it is composed as one
                        // block and not as separate lazily placed rows.
                        item {
                            VerifyResultFormContent(
                                viewModel = viewModel
                            ).Content()
                        }
                    }
                }
                // This check does not depend on the branches above. Because it comes after them in
                // the same Box, the error dialog is drawn on top of the spinner, the failure text
                // or the form.
                if (viewModel.state.value.responseError != null) {
                    viewModel.state.value.responseError?.let {
                        MyDialog(
                            message = it
                        )
                    }
                }
                // The dialog appears whenever statusCode is non-null and has no cancel button. Its
                // only exit is onDismiss, which sends ResetResponse to the view model.
                if (viewModel.state.value.verifyResultResponse.statusCode != null) {
                    MyDialog(
                        message = UiText.DynamicString(viewModel.state.value.verifyResultResponse.message),
                        onDismiss = {
                            viewModel.onEvent(VerifyResultEvent.ResetResponse)
                        },
                        showCancel = false
                    )
                }

            }

        }
    )
}

@Composable
fun Heading(title: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(9)
        // The row fills the column's width and carries its own padding, 15dp at the start and 7dp
        // at the end, so the title is inset while the divider below can span the full width.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 7.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = Mulish.Bold.s16(),
            )
        }

        Divider()
    }

}
