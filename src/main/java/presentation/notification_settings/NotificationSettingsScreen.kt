/*
 * Builds the notification settings screen: a top bar, a body drawn by NotificationSettingsContent,
 * a password dialog and a bottom sheet for picking categories or grades. The screen keeps its own
 * UI flags (sheet open, which picker the sheet shows, pending toast) and passes them to
 * NotificationSettingsContent, while all data comes from viewModel.state and every change goes
 * back through viewModel.onEvent. Saving goes through the password dialog: a non-null password is
 * stored, the toast flag is set and SaveChangesPressed is sent. On a later recomposition, a status
 * code of 200 in the update response shows its message once as a toast. The text field, chip and
 * headline helpers below are small building blocks used by that flow.
 */
package presentation.notification_settings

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlusOne
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.skydoves.flexible.bottomsheet.material.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.MyTopBar
import common.ui.dialog.PasswordConfirmDialog
import common.ui.theme.C_1DD377
import common.ui.theme.C_777777
import common.ui.theme.C_FAFAFA
import common.ui.theme.Mulish
import common.ui.theme.Poppins
import common.ui.theme.White
import common.utils.UiText

import data.source.remote.dto.profile.personal_info.JobUtilitiesCategory

import kotlin.collections.emptyList

import models.Message

import shared.getContext
import shared.showToast

/**
 * Screen entry point; it holds no settings data itself, only UI flags, and reads everything else
 * from viewModel.state on each recomposition.
 */
@Composable
fun NotificationSettings(
    onBackPressed: () -> Unit,
    viewModel: NotificationSettingsScreenViewModel,
) {
    //region============================================UI STATES============================================

    val options = listOf("All Notifications", "Custom Notifications")
    val isBusy = remember {
        mutableStateOf(false)
    }


    // rememberSaveable keeps the sheet open across configuration changes such as rotation, unlike
    // the plain remember flags.
    val isSheetOpen = rememberSaveable {
        mutableStateOf(false)
    }

    // Decides which picker the sheet shows when it opens; it starts on Category, so the category
    // list is shown until something sets this to Grade.
    val selectedDropdown = rememberSaveable {
        mutableStateOf(SelectedDropdown.Category)
    }



    val controller = LocalSoftwareKeyboardController.current

    // Set only after a non-null password starts a save, and cleared only once a response with
    // status code 200 has been shown, so the toast waits for the result.
    val showToastState = remember {
        mutableStateOf(false)
    }

    // All three sheet sizes are 0.90f, so the sheet takes 90 percent of the height in whichever
    // state it settles.
    val sheetState =
        rememberFlexibleBottomSheetState(
            skipSlightlyExpanded = false,
            isModal = true,
            flexibleSheetSize = FlexibleSheetSize(
                0.90f,
                0.90f,
                0.90f
            )
        )


    //endregion


    //region ============================================HELPERS============================================


    fun closeSheet() {
        // Clearing the flag removes FlexibleBottomSheet from the composition on the next
        // recomposition; the keyboard controller may be null, so hiding is skipped then.
        isSheetOpen.value = false
        controller?.hide()
    }


    //endregion

    //region ============================================TOAST HANDLER============================================

    if (showToastState.value) {
        // A missing response or a null status code does nothing here, and the flag stays set, so
        // the check runs again on the next recomposition.
        viewModel.state.value.notificationUpdateResponse?.statusCode?.let {
            if (it == 200) {
                showToast(
                    getContext(),
                    UiText.DynamicString(viewModel.state.value.notificationUpdateResponse?.message).asString()
                )
                // Without this reset the same toast would show again on every recomposition while
                // the 200 response stays in state.
                showToastState.value = false

            }
        }
    }

    //endregion


    //region===================================== PASSWORD DIALOG===================================================

    if (viewModel.state.value.showPasswordDialog) {
        // The dialog is hidden first, then the password is stored, and only then is the save sent,
        // so the save event reaches the view model after SetPassword. A null password still closes
        // the dialog and is passed to SetPassword, but it neither sets the toast flag nor starts a
        // save.
        PasswordConfirmDialog { password ->
            viewModel.onEvent(NotificationSettingsScreenEvents.PasswordDialogChanged(false))
            viewModel.onEvent(NotificationSettingsScreenEvents.SetPassword(password))
            if (password != null) {
                showToastState.value = true
                viewModel.onEvent(NotificationSettingsScreenEvents.SaveChangesPressed)
            }
        }
    }

    //endregion


    //region ============================================METHOD BODY============================================



    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.notification_settings),
                onBackPressed = onBackPressed,
                elevation = 2.dp
            )
        }, backgroundColor = White
    ) { pad ->


        /**
         * Background Content
         **/
        NotificationSettingsContent(
            viewModel,
            options,
            selectedDropdown,
            isSheetOpen,
            showToastState
        )(pad)

    }

    /**
     * Sheet Content
     **/

    if (isSheetOpen.value) {


        // Composed only while isSheetOpen is true; a dismiss request goes through closeSheet, so
        // the keyboard is hidden along with the sheet.
        FlexibleBottomSheet(

            onDismissRequest = { closeSheet() },
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 20.dp),
            sheetState = sheetState,
            containerColor = White,
            scrimColor = Color.Black.copy(alpha = 0.32f)
        ) {


            // The same sheet is reused for both pickers; selectedDropdown picks the body each time
            // the sheet recomposes.
            when (selectedDropdown.value) {


                SelectedDropdown.Category -> {

                        // A null category list falls back to an empty list, so the sheet still
                        // opens with only its title. Each toggle sends the whole
                        // JobUtilitiesCategory in CategoryChanged, and the checked state comes
                        // from state.categoryId.
                        AddOrUpdateCategory(
                            categories = viewModel.state.value.jobUtilitiesCategoriesDto?.jobUtilitiesCategories
                                ?: emptyList(),
                            currentCategories = viewModel.state.value.categoryId ,
                            onCheckedChange = {
                                viewModel.onEvent(NotificationSettingsScreenEvents.CategoryChanged(it))
                            }
                        )
                }


                SelectedDropdown.Grade -> {
                    // The grades in state are the selected ones; each toggle sends that grade's
                    // text in GradeChanged.
                    AddOrUpdateGrade(viewModel.state.value.grades) {
                        viewModel.onEvent(NotificationSettingsScreenEvents.GradeChanged(it))
                    }
                }


            }


        }
    }


    //endregion

}


/**
 * This is a field with a trailing add button. Tapping the button passes the trimmed text to onAdd
 * and clears the field. Tapping while the field is empty does nothing. Text made only of spaces is
 * treated the same way and never reaches onAdd.
 */
@Composable
internal fun ChipAddTextField(
    title: String = "",
    message: Message? = null,
    isRequired: Boolean = false,
    hintText: String = "",
    onAdd: (args: String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    onDone: (() -> Unit)? = null
) {


    // Tracks focus only to hide the hint while the field is focused.
    val isFocused = remember {
        mutableStateOf(false)
    }

    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    // The draft text lives only inside this field and survives recreation; callers never see it
    // until the add button passes it to onAdd.
    val textFieldValue = rememberSaveable {
        mutableStateOf("")
    }


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title row and the 5 spacing below it are left out when title is empty; the red star
        // shows only when isRequired is also set.
        if (title.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 10.dp),
                    color = C_777777,
                    style = Mulish.Regular.s12()
                )
                if (isRequired) {
                    Text(
                        text = "*",
                        modifier = Modifier.padding(start = 1.dp),
                        color = Color.Red,
                        style = Mulish.Regular.s12()
                    )
                }
            }
            Height(5)
        }

        Box(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .background(C_FAFAFA, RoundedCornerShape(13.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The Done key only clears focus, and the onDone parameter runs only from the Go key,
            // after the keyboard is hidden. With the default ImeAction.Next neither handler runs.
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = { textFieldValue.value = it },
                modifier = Modifier
                    .onFocusChanged { focusState ->
                        isFocused.value = focusState.isFocused
                    },
                textStyle = Mulish.Medium.s14(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions =
                KeyboardActions(
                    onDone = {
                        manager.clearFocus(true)

                    },
                    onGo = {
                        controller?.hide()
                        onDone?.invoke()
                    }
                ),
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier.padding(end = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(9F)
                                .padding(horizontal = 14.dp), contentAlignment = Alignment.CenterStart
                        ) {
                            // The hint shows only while the field is both unfocused and empty, so
                            // a field that has text but no focus shows the text alone.
                            if (!isFocused.value && textFieldValue.value.isEmpty()) {
                                Text(
                                    text = hintText,
                                    color = Color.Gray.copy(alpha = 0.4f),
                                    fontSize = 12.sp
                                )
                            }
                            innerTextField()
                        }

                        // The add button takes one part of the width against nine for the text.
                        // Its green tint follows isNotEmpty, while the click checks isNotBlank, so
                        // text of only spaces turns the button green but adds nothing.
                        Box(
                            modifier = Modifier
                                .weight(1F)
                                .clip(RoundedCornerShape(100.dp))
                                .background(
                                    if (textFieldValue.value.isNotEmpty()) C_1DD377.copy(alpha = 0.1f) else Color.Gray.copy(
                                        alpha = 0.1f
                                    )
                                )
                                .border(
                                    0.5.dp,
                                    if (textFieldValue.value.isNotEmpty()) C_1DD377.copy(alpha = 0.1f) else Color.Gray.copy(
                                        alpha = 0.1f
                                    ),
                                    CircleShape
                                )
                                .clickable {
                                    when {
                                        textFieldValue.value.isNotBlank() -> {
                                            onAdd.invoke(
                                                textFieldValue.value.trim()
                                            )
                                            // Clearing after onAdd lets the next entry start from
                                            // an empty field.
                                            textFieldValue.value = ""
                                        }
                                    }
                                }
                                .padding(4.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                Icons.Default.PlusOne,
                                contentDescription = null,
                                tint = if (textFieldValue.value.isNotEmpty()) C_1DD377 else Color.Gray
                            )
                        }
                    }
                }
            )

        }

        // An error message, when given, shows in red under the field with 5 spacing below it.
        if (message != null) {
            Text(
                text = UiText.DynamicString(message).asString(),
                modifier = Modifier.padding(horizontal = 15.dp),
                color = Color.Red,
                style = Poppins.Medium.s10()
            )
            Height(5)
        }
    }
}

/**
 * A removable chip showing item; tapping the chip body does nothing, and only the close icon calls
 * onRemove.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChipItem(
    item: String,
    onRemove: () -> Unit
) {

    Chip(
        modifier = Modifier.padding(end = 7.dp),
        onClick = { },
        shape = RoundedCornerShape(50),
        enabled = true,
        colors = ChipDefaults.chipColors(
            disabledContentColor = Color.White
        )
    ) {

        Text(text = item, color = Color.Black)

        Spacer(Modifier.width(ButtonDefaults.IconSpacing))

        // clip comes before clickable, so the touch ripple stays circular. size(16.dp) followed by
        // padding(2.dp) draws the glyph in the inner 12dp.
        Icon(
            Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable {
                    onRemove()
                }
                .background(Color.Black.copy(alpha = 0.4f))
                .size(16.dp)
                .padding(2.dp),
            tint = Color(0xFFE0E0E0)
        )
    }

}


/**
 * Body of the category sheet: a centred title, a divider and a scrolling list of category rows. It
 * holds no state; the checked rows and changes come from and go to its caller.
 */
@Composable
private fun AddOrUpdateCategory(
    categories: List<JobUtilitiesCategory>,
    currentCategories: List<String>,
    onCheckedChange: (JobUtilitiesCategory) -> Unit
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //region ========================================== ADD INTERESTED CATEGORY DIALOG UI ========================================

        Height(10)

        Text(
            text = getString(Strings.categories),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )

        Height(15)
        Divider()
        Height(15)

        // CategoryRows compares each category against currentCategories to decide what is
        // checked.

        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // The list has a single item holding all of CategoryRows, so every row is built at
            // once rather than lazily. The 50dp bottom padding leaves space under the last row.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        start = 15.dp,
                        end = 15.dp,
                        top = 0.dp,
                        bottom = 50.dp
                    )
                    .background(White)
            ) {
                item {
                    CategoryRows(
                        allCategories = categories,
                        selectedId = currentCategories,
                        onCheckedChange = onCheckedChange
                    )
                }
            }

        }

    }


}

/**
 * selectedGrades holds the selected grades. The default empty list means nothing is checked.
 */
@Composable
private fun AddOrUpdateGrade(
    selectedGrades: List<String> = emptyList(),
    onCheckedChange: (String) -> Unit
) {

    // The grades are always the strings "1" to "20". A selection in selectedGrades must use the
    // same text to match; for example, grade 5 must be "5", not "05".
    val grades = ((1..20).map { it.toString() })

    // Laid out like the category sheet, with a fixed "Grade" title in place of the string
    // resource.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //region ========================================== ADD INTERESTED GRADE DIALOG UI ========================================

        Height(10)


        Text(
            text = "Grade",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )

        Height(15)
        Divider()
        Height(15)



        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .padding(
                        start = 15.dp,
                        end = 15.dp,
                        top = 0.dp,
                        bottom = 50.dp
                    )
                    .background(White)
            ) {
                // As with categories, all twenty grade rows sit in one lazy item, so they are
                // built together.
                item {
                    GradeRows(
                        allGrades = grades,
                        selected = selectedGrades,
                        onCheckedChange = onCheckedChange
                    )
                }
            }

        }
    }

}


/**
 * A small gray text label in Mulish Regular size 10, showing text as given.
 */
@Composable
fun MostUseHeadline(text: String) {
    Text(
        text = text,
        color = Color.Gray,
        style = Mulish.Regular.s10()
    )

}
