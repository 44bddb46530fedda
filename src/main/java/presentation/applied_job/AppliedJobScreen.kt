/*
 * Shows the user's applied private jobs from the view model's state, picking one of four views in
 * a fixed order: a shimmer while loading, an error dialog, an empty message, or a paged LazyColumn
 * of job cards. Each card can open the job details, open a bottom sheet to edit the expected
 * salary, or ask to delete the application after a confirmation dialog. selectedIdForAction
 * carries the application id from the tapped card to the sheet's update button or the dialog's
 * confirm. The isToastShow flag limits each remove or update response to one toast; every new
 * action clears the flag so the next response can show.
 */
package presentation.applied_job

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.skydoves.flexible.bottomsheet.material.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyAuthField
import common.ui.MyButtons
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.MyUnexpectedError
import common.ui.dialog.MyDialog
import common.ui.theme.Black
import common.ui.theme.C_147492
import common.ui.theme.C_1A6344
import common.ui.theme.C_3FC391
import common.ui.theme.C_E9E9E9
import common.ui.theme.C_F7F7F7
import common.ui.theme.Mulish
import common.ui.theme.White
import common.utils.UiText

import models.Message
import models.enums.ShimmerEffectType

import shared.getContext
import shared.showToast

/**
 * The three values passed to navigateToPrivateJobDetails are, in order, the privateJobId, the job
 * title and the recruiterId of the tapped card. A null id becomes 0 and a null title becomes "".
 */
@Composable
fun AppliedJobScreen(
    viewModel: AppliedJobViewModel,
    onBackPressed: () -> Unit,
    navigateToPrivateJobDetails: (Int, String, Int) -> Unit
) {

    // The sheet is modal and gets three screen fractions from FlexibleSheetSize. Because
    // skipSlightlyExpanded is false, the sheet may rest at its smaller sizes as well as fully
    // open.
    val applyJobSheetState = rememberFlexibleBottomSheetState(
        skipSlightlyExpanded = false,
        isModal = true,
        flexibleSheetSize = FlexibleSheetSize(0.90f, 0.60f, 0.90f)
    )
    // rememberSaveable keeps the sheet open across configuration changes. The dialog, toast and
    // selection flags below use plain remember, so they reset on those changes.
    var isSheetOpen by rememberSaveable { mutableStateOf(false) }
    // Used when the sheet is dismissed, to close the number keyboard that the salary field may
    // have opened.
    val controller = LocalSoftwareKeyboardController.current

    val context = getContext()
    // The response messages stay in state after they arrive, and this composable runs again on
    // every recomposition. Without this flag, the same toast would be shown again and again. The
    // remove block and the update block share the flag.
    var isToastShow by remember { mutableStateOf(false) }
    val showConfirmationDialog = remember { mutableStateOf(false) }
    // Starts at 0. An Edit or delete tap sets it to that card's id, or to 0 when the id is null.
    val selectedIdForAction = remember { mutableStateOf(0) }

    // The flag is set before showToast, so later recompositions skip this block while the same
    // removal message remains in state.
    if (viewModel.state.value.removeResponse.message != null && !isToastShow) {
        isToastShow = true
        showToast(
            context,
            UiText
                .DynamicString(
                    viewModel.state.value.removeResponse.message
                        ?: Message(
                            bn = getString(Strings.remove_successfully),
                            en = getString(Strings.remove_successfully)
                        )
                ).asString()
        )
    }

    // This block also closes the sheet, so a successful update message ends the edit flow. The
    // removal block runs first. If both messages are present while the flag is clear, only the
    // removal toast shows, and this block, including the sheet close, is skipped on that pass.
    if (viewModel.state.value.updateResponse.message != null && !isToastShow) {
        isToastShow = true
        isSheetOpen = false
        showToast(
            context,
            UiText
                .DynamicString(
                    viewModel.state.value.updateResponse.message
                        ?: Message(
                            bn = getString(Strings.update_successfully),
                            en = getString(Strings.update_successfully)
                        )
                ).asString()
        )
    }

    // Both dismiss and confirm clear isToastShow, so the removal message that follows can show its
    // toast. Confirm sends the id stored by the delete tap to removeAppliedJob, then closes the
    // dialog.
    if (showConfirmationDialog.value) {
        MyDialog(
            message = UiText.StringResource(getString(Strings.are_you_sure_you_want_to_delete)),
            onDismiss = {
                showConfirmationDialog.value = false
                isToastShow = false
            },
            onConfirm = {
                viewModel.removeAppliedJob(selectedIdForAction.value)
                showConfirmationDialog.value = false
                isToastShow = false
            }
        )
    }

    Scaffold(
        topBar = {
            MyTopBar(
                title = "Applied Private Jobs",
                onBackPressed = onBackPressed,
                elevation = 2.dp
            )
        },
        backgroundColor = C_F7F7F7
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue),
            contentAlignment = Alignment.TopStart
        ) {
            // The branch order sets priority. While isLoading is true, neither an error nor the
            // list is shown, even if they are present in state.
            if (viewModel.state.value.isLoading) {
                LoaderShimmerEffect(
                    type = ShimmerEffectType.GovtJob
                )
            } else if (viewModel.state.value.responseError != null) {
                // Inside this branch, responseError is known to be non-null, so the !! cannot fail
                // here.
                MyDialog(
                    message = viewModel.state.value.responseError!!
                )
            } else if ((viewModel.state.value.appliedJobDto.privateJobApplies ?: emptyList()).isEmpty()) {
                // A null privateJobApplies list is treated the same as an empty one. Both show the
                // "no applied job" message.
                EmptyMsg(
                    getString(Strings.no_applied_job_found),
                    getString(Strings.no_applied_job_found_yet),
                    1
                )
            } else if ((viewModel.state.value.appliedJobDto.privateJobApplies ?: emptyList()).isNotEmpty()) {
                LazyColumn {
                    // One lazy item is made per application. Two more items after this block add
                    // the load-more spinner and the bottom spacing.
                    items(viewModel.state.value.appliedJobDto.privateJobApplies!!.size) { index ->
                        if (viewModel.state.value.appliedJobDto.privateJobApplies!!.size > 19 &&
                            index == viewModel.state.value.appliedJobDto.privateJobApplies!!.size - 1
                        ) {
                            // Paging starts only when the list holds at least 20 entries and the
                            // last row is being composed. For example, with 20 entries, composing
                            // index 19 calls getMoreAppliedJobs, but a list of 19 never pages. The
                            // call runs during composition, so it can happen again each time that
                            // last row recomposes.
                            viewModel.getMoreAppliedJobs()
                        }
                        // Padding comes before background and border, so the 15dp side margins and
                        // 12dp top gap stay outside the white rounded card. The border uses the
                        // same 10dp corner shape.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 15f.dp,
                                    top = 12f.dp,
                                    end = 15f.dp,
                                    bottom = 0.dp
                                )
                                .background(White, RoundedCornerShape(10f.dp))
                                .border(1.dp, C_E9E9E9, RoundedCornerShape(10f.dp))
                        ) {
                            Column(
                                Modifier.padding(
                                    start = 18.dp,
                                    end = 18.dp,
                                    top = 18.dp,
                                    bottom = 12.dp
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A missing globalPrivateJob or job title shows "-".
                                Text(
                                    text = viewModel.state.value.appliedJobDto.privateJobApplies!![index].globalPrivateJob?.jobTitle
                                        ?: "-",
                                    style = Mulish.Bold.s20(),
                                    color = C_3FC391
                                )
                                Height(8)
                                // A missing recruiterProfile or company name shows "-".
                                item(
                                    "Company",
                                    viewModel.state.value.appliedJobDto.privateJobApplies!![index].recruiterProfile?.companyName
                                        ?: "-"
                                )
                                Height(8)
                                Row(
                                    Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Keeps only the text before the first "T", which is the date
                                    // part of an ISO-style timestamp. split always returns at
                                    // least one element, so first() cannot throw. A string with no
                                    // "T" is shown whole, and a null createdAt shows "".
                                    item(
                                        "Applied Date:",
                                        viewModel.state.value.appliedJobDto.privateJobApplies!![index].createdAt?.split(
                                            "T"
                                        )?.first()
                                            ?: ""
                                    )
                                    // The weighted spacer takes up the free width, so the salary
                                    // column sits at the row's right edge.
                                    Spacer(Modifier.weight(1f))
                                    // A null expectedSalary shows "0".
                                    item(
                                        "Expected Salary",
                                        viewModel.state.value.appliedJobDto.privateJobApplies!![index].expectedSalary?.toString()
                                            ?: "0"
                                    )
                                }
                                Height(7)
                                Row(
                                    Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The Preview button sends the card's ids to the navigation
                                    // callback, using the same null fallbacks described on the
                                    // screen function.
                                    ActionButton(true) {
                                        navigateToPrivateJobDetails(
                                            viewModel.state.value.appliedJobDto.privateJobApplies!![index].privateJobId
                                                ?: 0,
                                            viewModel.state.value.appliedJobDto.privateJobApplies!![index].globalPrivateJob?.jobTitle
                                                ?: "",
                                            viewModel.state.value.appliedJobDto.privateJobApplies!![index].recruiterId
                                                ?: 0
                                        )
                                    }
                                    // The Edit button is shown when either interviewDate or
                                    // joiningDate is null. It is hidden only when both dates are
                                    // set.
                                    if (viewModel.state.value.appliedJobDto.privateJobApplies!![index].interviewDate == null ||
                                        viewModel.state.value.appliedJobDto.privateJobApplies!![index].joiningDate == null
                                    ) {
                                        Width(10)
                                        ActionButton(
                                            isPreview = false
                                        ) {
                                            // This stores the id that the sheet's update button
                                            // will send. It also clears isToastShow, so the coming
                                            // update response can show its toast and close the
                                            // sheet.
                                            selectedIdForAction.value =
                                                viewModel.state.value.appliedJobDto.privateJobApplies!![index].id
                                                    ?: 0
                                            isSheetOpen = true
                                            isToastShow = false
                                        }
                                    }
                                    Spacer(Modifier.weight(1f))
                                    // Tapping delete only stores the id and opens the confirmation
                                    // dialog. The removal request is sent from the dialog's
                                    // confirm.
                                    IconButton(
                                        onClick = {
                                            selectedIdForAction.value =
                                                viewModel.state.value.appliedJobDto.privateJobApplies!![index].id
                                                    ?: 0
                                            showConfirmationDialog.value = true
                                        }
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Delete,
                                            contentDescription = null
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // This footer item shows a spinner only while isLoadingMore is true. The
                    // spinner sits below the last card, the row that triggers paging.
                    item {
                        if (viewModel.state.value.isLoadingMore) {
                            Height(10)
                            MyLoading()
                        }
                    }
                    // Trailing space so the last card does not sit against the bottom edge.
                    item {
                        Height(20)
                    }
                }
            } else {
                MyUnexpectedError()
            }
        }
    }
    // The sheet is drawn outside the Scaffold, so it covers the top bar as well as the list.
    if (isSheetOpen) {
        // Dismissing the sheet closes it and hides the keyboard. Any salary text typed stays in
        // the view model's state.
        FlexibleBottomSheet(
            onDismissRequest = {
                isSheetOpen = false
                controller?.hide()
            },
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 20.dp),
            sheetState = applyJobSheetState,
            containerColor = White,
            scrimColor = Color.Black.copy(alpha = 0.32f),
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Height(10)
                Text(
                    text = "Update expected salary",
                    modifier = Modifier.fillMaxWidth(),
                    style = Mulish.Bold.s14(),
                    textAlign = TextAlign.Center
                )
                Height(15)
                Divider()
                Height(15)
                // The field reads the salary text and its validation message from state. Each edit
                // goes to onExpectedSalaryChanged, and the field then shows whatever the view
                // model stores.
                MyAuthField(
                    hintText = getString(Strings.expected_salary),
                    value = viewModel.state.value.expectedSalary,
                    message = viewModel.state.value.expectedSalaryError,
                    imeAction = ImeAction.Go,
                    keyboardType = KeyboardType.Number,
                    horizontalPadding = 15f.dp,
                    onValueChange = viewModel::onExpectedSalaryChanged
                )
                Height(10)
                Box(
                    Modifier.padding(
                        horizontal = 15f.dp
                    )
                ) {
                    // The button is disabled while isLoadingUpdate is true, which blocks repeat
                    // submissions during a request. A click sends the stored application id and
                    // clears isToastShow, so the update response can show its toast and close the
                    // sheet.
                    MyButtons(
                        text = getString(Strings.update),
                        loading = viewModel.state.value.isLoadingUpdate,
                        enable = !viewModel.state.value.isLoadingUpdate,
                        onClick = {
                            viewModel.updateAppliedJob(selectedIdForAction.value)
                            isToastShow = false
                        }
                    )
                }
                Height(20)
            }
        }
    }
}

/**
 * Shows a small gray label with the bold value below it. The cards use it for company, applied
 * date and expected salary.
 */
@Composable
private fun item(title: String, value: String) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = Mulish.Regular.s12(),
            color = Color.Gray
        )
        Height(2)
        Text(
            text = value,
            style = Mulish.Bold.s14(),
            color = Black
        )
    }
}

/**
 * When isPreview is true, the button reads "Preview" in one color. When it is false, it reads
 * "Edit" in the other.
 */
@Composable
private fun ActionButton(isPreview: Boolean, onButtonClick: () -> Unit) {
    // The button has a fixed size of 65 by 25 dp. clickable comes after background, so a tap
    // anywhere on the colored box triggers the callback.
    Box(
        Modifier
            .height(25.dp)
            .width(65.dp)
            .background(if (isPreview) C_1A6344 else C_147492, RoundedCornerShape(3f.dp))
            .clickable {
                onButtonClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = if (isPreview) "Preview" else "Edit",
            style = Mulish.Regular.s12(),
            color = White
        )
    }
}
