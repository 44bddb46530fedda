/*
 * A Compose screen for applying to a private job: it shows the company name and designation,
 * collects present salary, expected salary and a PDF resume, and submits them through
 * PrivateJobApplyViewModel. Every user input is sent as a PrivateJobApplyEvent to
 * viewModel.onEvent. On each recomposition the screen reads back from viewModel.state the field
 * values, per-field error messages, loading flag and response messages. The job id is handed to
 * the view model only while it holds none. A remembered flag limits the toast to one per submit,
 * and the Apply button re-arms it before sending the submit event.
 */
package presentation.private_job_apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.MyFileUpload
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText

import shared.getContext
import shared.showToast

/**
 * The companyName and designation parameters are only displayed, and jobId reaches the view model
 * only through the null check below.
 */
@Composable
fun PrivateJobApply(
    jobId : Int,
    companyName : String,
    designation : String,
    viewModel: PrivateJobApplyViewModel,
    onBackPressed : () -> Unit
){

    // Once the view model holds an id, later compositions leave it unchanged, even if they pass a
    // different jobId.
    if (viewModel.jobId == null){
        viewModel.setJobId(jobId)
    }

    // Shows a response message only once, until the next submit resets it
    var isToastShow by remember {
        mutableStateOf(false)
    }

    // Success wins when both messages are set, because the else-if then skips the error branch.
    // Setting isToastShow before the toast matters: that state write triggers recomposition, and
    // the flag makes both checks fail so the same message is not shown again.
    if(viewModel.state.value.privateJobApplyResponse.successMsg != null && !isToastShow){
        isToastShow = true
        showToast(getContext(), UiText.DynamicString(viewModel.state.value.privateJobApplyResponse.successMsg).asString())
    }
    else if(viewModel.state.value.privateJobApplyResponse.errorMsg != null && !isToastShow){
        isToastShow = true
        showToast(getContext(), UiText.DynamicString(viewModel.state.value.privateJobApplyResponse.errorMsg).asString())
    }

    // The dialog stays composed on every recomposition for as long as responseError is non-null in
    // state, so the `!!` cannot fail here.
    if (viewModel.state.value.responseError != null) {
        MyDialog(message = viewModel.state.value.responseError!!)
    }

    Scaffold(
        topBar = {
            MyTopBar(title = getString(Strings.job_apply), onBackPressed = onBackPressed)
        }
    ) {
        // padding(it) applies the Scaffold's content padding, so the card is not drawn under the
        // top bar.
        Box(
            modifier = Modifier
                .padding(it)
        ){

            // The whole card is a single lazy item, so the form scrolls as one block when it is
            // taller than the available space.
            LazyColumn {
                item {

                    Card(
                        modifier = Modifier
                            .padding(15.dp),
                        backgroundColor = white,
                        elevation = 4.dp) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                        ){
                            Height(20)

                            Text(
                                text = companyName,
                                style = Mulish.Bold.s20(),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )

                            Height(6)
                            Text(
                                text = designation,
                                style = Mulish.Regular.s14(),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )

                            Height(20)

                            // The field shows only what the view model stores, so each keystroke
                            // round-trips through PresentSalaryChanged before it appears. Any
                            // validation text comes from presentSalaryErrorMsg.
                            MyAuthField(
                                hintText = getString(Strings.present_salary),
                                value = viewModel.state.value.privateJobApplyRequest.presentSalary,
                                message = viewModel.state.value.privateJobApplyResponse.presentSalaryErrorMsg,
                                onValueChange = {
                                    viewModel.onEvent(PrivateJobApplyEvent.PresentSalaryChanged(it))
                                },
                                horizontalPadding = 15.dp,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            )

                            Height(9)
                            // This field works the same way as present salary, but reads
                            // expectedSalary and expectedSalaryErrorMsg from state.
                            MyAuthField(
                                hintText = getString(Strings.expected_salary),
                                value = viewModel.state.value.privateJobApplyRequest.expectedSalary,
                                message = viewModel.state.value.privateJobApplyResponse.expectedSalaryErrorMsg,
                                onValueChange = {
                                    viewModel.onEvent(PrivateJobApplyEvent.ExpectedSalaryChanged(it))
                                },
                                horizontalPadding = 15.dp,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Go
                            )

                            Height(9)
                            // The picker is limited to the application/pdf MIME type. The chosen
                            // file is forwarded unchanged in ResumeChanged, and resumeErrorMsg
                            // from state is shown under the picker.
                            MyFileUpload(
                                title = getString(Strings.resume),
                                serverFilePath = "",
                                resetFile = false,
                                onFileSelect = { file ->
                                    viewModel.onEvent(PrivateJobApplyEvent.ResumeChanged(file))
                                },
                                fileTypes = arrayOf(
                                    "application/pdf"
                                ),
                                message = viewModel.state.value.privateJobApplyResponse.resumeErrorMsg
                            )


                            Height(10)
                            Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                                // isToastShow is cleared before VerifyOtpSubmit so the response to
                                // this submit can raise a new toast. While isLoading is true the
                                // button is disabled and shows loading, which blocks a second
                                // submit until the first one finishes.
                                MyButtons(text = getString(Strings.apply), onClick = {
                                    isToastShow = false
                                    viewModel.onEvent(PrivateJobApplyEvent.VerifyOtpSubmit)
                                },
                                    enable = !viewModel.state.value.isLoading,
                                    loading = viewModel.state.value.isLoading,
                                )
                            }

                            Height(20)
                        }
                    }
                }
            }

        }
    }
}
