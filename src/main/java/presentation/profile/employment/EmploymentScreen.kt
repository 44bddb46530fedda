/*
 * Shows the user's experience list, with a top bar, a floating add button, an empty or loading
 * state, and a bottom sheet for adding or editing an entry. Screen data is read from
 * viewModel.state, and every user action goes back through viewModel.onEvent. The insert-mode,
 * sheet-open and toast flags are passed as MutableState objects to the list and sheet content
 * classes, so changes made there show up here. Add and update requests are sent only after the
 * password dialog returns a non-null password, and the request type depends on the insert-mode
 * flag at that moment.
 */
package presentation.profile.employment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.skydoves.flexible.bottomsheet.material.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.dialog.MyDialog
import common.ui.dialog.PasswordConfirmDialog
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText

import shared.getContext
import shared.showToast

@Composable
fun EmploymentScreen(onBackPressed: () -> Unit, viewModel: EmploymentScreenViewModel) {
    val mContext = getContext()
    // The flag is kept as a state object rather than only a delegated var, so the same instance
    // can be handed to the list and sheet content and they can flip it.
    val isInsertModeState = rememberSaveable { mutableStateOf(false) }
    var isInsertMode by isInsertModeState
    val isToastShowState = remember { mutableStateOf(false) }
    var isToastShow by isToastShowState
    val showConfirmationDialog = remember { mutableStateOf(false) }
    // All three expansion sizes are 0.9f, so whichever step the sheet settles in, it covers the
    // same 90% of the screen height.
    val sheetState = rememberFlexibleBottomSheetState(
        skipIntermediatelyExpanded = false,
        isModal = true,
        flexibleSheetSize = FlexibleSheetSize(
            fullyExpanded = 0.9f,
            intermediatelyExpanded = 0.9f,
            slightlyExpanded = 0.9f
        )
    )
    // isSheetOpen and isInsertMode survive recreation through rememberSaveable, while isToastShow
    // is plain remember and starts again as false.
    val isSheetOpenState = rememberSaveable { mutableStateOf(false) }
    var isSheetOpen by isSheetOpenState
    val keyboardController = LocalSoftwareKeyboardController.current

    // This runs on every recomposition while successMsg is non-null, and isToastShow latches it.
    // The toast shows and the sheet closes once per response. The latch is cleared again only when
    // a new add, update or delete is sent.
    viewModel.state.value.addOrUpdateExperienceResponse?.successMsg?.let {
        if (!isToastShow) {
            isToastShow = true
            showToast(mContext, UiText.DynamicString(it).asString())
            isSheetOpen = false
        }
    }

    if (viewModel.state.value.showPasswordDialog)
        // The callback hides the dialog and stores the password, including null, before anything
        // else. Only a non-null password clears the toast latch and sends AddNewExperiencePressed
        // when in insert mode, or UpdatePressed otherwise.
        PasswordConfirmDialog { password ->
            viewModel.onEvent(EmploymentScreenEvent.PasswordDialogChanged(false))
            viewModel.onEvent(EmploymentScreenEvent.SetPassword(password))
            if (password != null) {
                isToastShow = false
                if (isInsertMode)
                    viewModel.onEvent(EmploymentScreenEvent.AddNewExperiencePressed)
                else
                    viewModel.onEvent(EmploymentScreenEvent.UpdatePressed)
            }
        }

    // Confirm clears isToastShow, so the message from the next response is not
    // held back by the latch.
    if (showConfirmationDialog.value)
        MyDialog(
            UiText.StringResource(getString(Strings.are_you_sure_you_want_to_delete)),
            onDismiss = {
                showConfirmationDialog.value = false
            },
            onConfirm = {
                viewModel.onEvent(EmploymentScreenEvent.OnDeleteConfirmation)
                showConfirmationDialog.value = false
                isToastShow = false
            })

    // The floating button clears the selected experience before opening the sheet in insert mode.
    // Because of that, the sheet starts empty rather than showing the last entry picked from the
    // list.
    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.experience),
                onBackPressed = onBackPressed
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    viewModel.onEvent(EmploymentScreenEvent.ResetSelectedExperience)
                    isInsertMode = true
                    isSheetOpen = true
                    keyboardController?.hide()
                },
                shape = CircleShape,
                backgroundColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(3.dp, 10.dp)
            ) {
                EmploymentAddIcon()
            }
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier.padding(innerPadding)
        ) {

            // The error dialog depends only on state.error, so it can appear together with the
            // empty, list or loading branch below.
            viewModel.state.value.error?.let { MyDialog(it) }

            // The empty message needs both load flags to be false. For example, an empty list
            // while isLoadingIndustryType is still true falls through to the spinner branch.
            if (viewModel.state.value.allExperience.isEmpty() && !viewModel.state.value.isLoadingExperiences && !viewModel.state.value.isLoadingIndustryType)
                Box(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    EmptyMsg(
                        title = "No experience available",
                        message = "You haven't added your experience yet",
                        1
                    )
                }
            else if (!viewModel.state.value.isLoadingExperiences && !viewModel.state.value.isLoadingIndustryType) {
                // The whole list is one lazy item, so ExperienceItemsContent lays out every entry
                // inside it. It receives the delete-dialog flag and the mode and sheet states, so
                // any change it makes to them drives this screen's dialog and sheet.
                LazyColumn {
                    item {
                        ExperienceItemsContent(
                            viewModel,
                            showConfirmationDialog,
                            keyboardController,
                            isInsertModeState,
                            isSheetOpenState
                        ).run { Content() }
                    }
                }
            } else {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxHeight()
                ) {
                    MyLoading()
                }
            }
        }

        // The sheet is composed only while isSheetOpen is true. Dismissing it clears the flag and
        // hides the keyboard, and the sheet content also gets the toast latch so it can reset it
        // itself.
        if (isSheetOpen) {
            FlexibleBottomSheet(
                onDismissRequest = {
                    isSheetOpen = false
                    keyboardController?.hide()
                },
                sheetState = sheetState,
                containerColor = white,
                scrimColor = Color.Black.copy(0.32f),
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 20.dp)
            ) {
                AddOrEditExperienceSheetContent(
                    viewModel,
                    isSheetOpenState,
                    isInsertModeState,
                    isToastShowState
                ).run { Content() }
            }
        }
    }
}

@Composable
fun AddressHeadingText(title: String) {
    // Draws a heading in bold 16 Mulish, inset 20dp on both sides.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 20.dp),
        style = Mulish.Bold.s16()
    )
}

/**
 * isNew picks the title, between the add-new and update strings. It defaults to true, and onSave
 * and onCancel default to no-ops.
 */
@Composable
fun AddOrEditExperience(
    isNew: Boolean = true,
    viewModel: EmploymentScreenViewModel,
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(10)
        Text(
            text = getString(if (isNew) Strings.add_new_experience else Strings.experience_update),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)

        LazyColumn {
            item {
                // AddOrEditExperienceItem returns a function that is applied to the LazyItemScope
                // receiver of this item. Note that onCancel is passed before onSave in its
                // argument order.
                AddOrEditExperienceItem(
                    viewModel,
                    isNew,
                    onCancel,
                    onSave
                )(this)
            }
        }
    }
}
