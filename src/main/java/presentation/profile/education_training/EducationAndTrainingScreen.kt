/*
 * Builds the profile screen for education, training and certificates: three tabs over a horizontal
 * pager, a modal bottom sheet for adding or editing the current tab's item, a password dialog, a
 * delete confirmation, and toasts for the view model's responses. The screen reads viewModel.state
 * and sends EducationAndTrainingEvent values; it also keeps local flags and passes them as
 * MutableState objects to helper composables, which can then change them. Two effects keep the
 * selected tab index and the pager page in step. The isToastShow flag lets one toast through per
 * response; it is set when a toast shows and cleared by the sheet's onDone and by the delete
 * dialog's buttons. The other composables are read-only list and item views and the sheet forms,
 * each wrapping helper content.
 */
package presentation.profile.education_training

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import common.ui.MyLoading
import common.ui.MyTopBar
import common.ui.ProfileTextField
import common.ui.dialog.MyDialog
import common.ui.dialog.PasswordConfirmDialog
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText

import data.source.remote.dto.education.EducationInfoDetails
import data.source.remote.dto.education.JobSeekerEducations
import data.source.remote.dto.job_seeker_certificates.Certificate
import data.source.remote.dto.job_seeker_training.Training

import domain.model.TabItem

import models.enums.EducationLevel

import shared.getContext
import shared.showToast

/**
 * Dialogs and toasts are handled before the Scaffold, and the bottom sheet is composed after it,
 * so the sheet and the error dialog are drawn over the scaffold content.
 */
@Composable
fun EducationAndTrainingScreen(
    onBackPressed: () -> Unit,
    viewModel: EducationAndTrainingViewModel
) {
    // Rebuilt on every composition. Its size of three sets the pager's page count and matches the
    // tab indexes 0, 1 and 2 used in every when block on selectedTabIndex.
    val tabItems = listOf(
        TabItem(title = getString(Strings.education)),
        TabItem(title = getString(Strings.training)),
        TabItem(title = getString(Strings.certificates))
    )
    // When true, the training or certificate sheet opens in update mode rather than add mode. The
    // sheet's onDismissRequest sets both flags back to false.
    val isSelectTrainingForEdit = rememberSaveable { mutableStateOf(false) }
    val isSelectCertificateForEdit = rememberSaveable { mutableStateOf(false) }
    // Holds an education level name such as "PSC" or "GRA". It chooses which response feeds tab
    // 0's toasts and which form AddEducation shows. Until a level is set, none of the level lists
    // below match, so tab 0 shows no toast.
    val selectedLevel = rememberSaveable { mutableStateOf("") }
    // Drives the pager, the sheet's content and the toast branch below. It is also passed to the
    // FAB and tab content, which can change it.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    val pagerState = rememberPagerState(pageCount = { tabItems.size })
    // All three sheet sizes are set to 0.9, so the sheet keeps the same 90% height at every
    // expansion step. isModal together with the scrim set below dims the screen behind it.
    val sheetState = rememberFlexibleBottomSheetState(
        skipSlightlyExpanded = false,
        isModal = true,
        flexibleSheetSize = FlexibleSheetSize(0.9f, 0.9f, 0.9f)
    )
    // Kept with rememberSaveable, so it survives configuration changes, like selectedLevel, the
    // edit flags and selectedTabIndex above.
    val isSheetOpen = rememberSaveable { mutableStateOf(false) }
    // Plain remember, not rememberSaveable, so unlike the sheet flag an open delete confirmation
    // does not survive a configuration change.
    val showConfirmationDialog = remember { mutableStateOf(false) }
    val context = getContext()
    // One-shot gate for toasts. The branches below set it to true when they show a toast, and it
    // stays true until the sheet's onDone or a delete dialog button sets it back to false.
    val isToastShow = remember { mutableStateOf(false) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Code-to-label table for SSC and HSC results, passed to the forms and the display views. Here
    // code 4 means "PASSED".
    val sscOrHscResultType =
        mapOf(
            1 to "1ST DIVISION",
            2 to "2ND DIVISION",
            3 to "3RD DIVISION",
            4 to "PASSED",
            5 to "GPA(OUT OF 4)",
            6 to "GPA(OUT OF 5)"
        )
    // This table is ordered differently from the SSC/HSC one: code 4 is "GPA(OUT OF 4)" and code 6
    // is "PASSED". The same code therefore gives a different label depending on which table is
    // used, so each level must use its own map.
    val graOrMasResultType =
        mapOf(
            1 to "1ST CLASS",
            2 to "2ND CLASS",
            3 to "3RD CLASS",
            4 to "GPA(OUT OF 4)",
            5 to "GPA(OUT OF 5)",
            6 to "PASSED",
        )
    val graDuration =
        mapOf(
            3 to "03 YEARS",
            4 to "04 YEARS",
            5 to "05 YEARS",
        )
    // Keys do not equal years: 11 maps to "1.5 YEARS", 22 to "2.5 YEARS" and 4 to "03+ YEARS".
    // Code that turns a key into a duration has to go through this map.
    val masDuration =
        mapOf(
            1 to "01 YEARS",
            11 to "1.5 YEARS",
            2 to "02 YEARS",
            22 to "2.5 YEARS",
            3 to "03 YEARS",
            4 to "03+ YEARS",
        )

    // Tab click to page. Whenever the index changes, the pager animates to that page.
    LaunchedEffect(selectedTabIndex.intValue) {
        pagerState.animateScrollToPage(selectedTabIndex.intValue)
    }

    // Page to tab. The index is copied only once a swipe or animation has stopped. Without the
    // guard, a jump from tab 0 to tab 2 would pass through page 1 and write 1 into the index. That
    // would restart the effect above and pull the pager back toward page 1.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex.intValue = pagerState.currentPage
        }
    }

    // Show at most one toast per response until the flag is reset
    when (selectedTabIndex.intValue) {
        // Only the current tab's response is checked. Messages waiting on another tab are not
        // shown until that tab is selected.
        0 -> {

            // Chooses the response by level group. For example, selectedLevel "HSC" reads
            // sscOrHscResponse.successMsg, and "MAS" reads graOrMasResponse.successMsg.
            val successMessage = when {
                listOf("PSC", "JSC").contains(selectedLevel.value) -> {
                    viewModel.state.value.pscOrJscResponse.successMsg
                }

                listOf("SSC", "HSC").contains(selectedLevel.value) -> {
                    viewModel.state.value.sscOrHscResponse.successMsg
                }

                listOf("GRA", "MAS").contains(selectedLevel.value) -> {
                    viewModel.state.value.graOrMasResponse.successMsg
                }

                else -> {
                    null
                }
            }

            // Uses the same level grouping as successMessage, so both messages always come from
            // one response.
            val errorMessage = when {
                listOf("PSC", "JSC").contains(selectedLevel.value) -> {
                    viewModel.state.value.pscOrJscResponse.errorMsg
                }

                listOf("SSC", "HSC").contains(selectedLevel.value) -> {
                    viewModel.state.value.sscOrHscResponse.errorMsg
                }

                listOf("GRA", "MAS").contains(selectedLevel.value) -> {
                    viewModel.state.value.graOrMasResponse.errorMsg
                }

                else -> {
                    null
                }
            }

            // The error wins. let returns Unit, which is not null, whenever errorMessage is
            // non-null, so the run branch, and with it the success toast, runs only when there is
            // no error.
            errorMessage?.let {
                if (!isToastShow.value) {
                    isToastShow.value = true
                    // The toast is raised directly during composition. The isToastShow check is
                    // what stops it from repeating on every recomposition while the message stays
                    // in state.
                    showToast(context, UiText.DynamicString(it).asString())
                }
            } ?: run {
                successMessage?.let {
                    if (!isToastShow.value) {
                        isToastShow.value = true
                        showToast(context, UiText.DynamicString(it).asString())
                    }
                }
            }
        }

        // Same error-first, one-toast pattern as tab 0, but it always reads the training
        // add/update response, whatever the level.
        1 -> {
            val successMessage = viewModel.state.value.addOrUpdateTrainingResponse.successMsg
            val errorMessage = viewModel.state.value.addOrUpdateTrainingResponse.errorMsg

            errorMessage?.let {
                if (!isToastShow.value) {
                    isToastShow.value = true
                    showToast(context, UiText.DynamicString(it).asString())
                }
            } ?: run {
                successMessage?.let {
                    if (!isToastShow.value) {
                        isToastShow.value = true
                        showToast(context, UiText.DynamicString(it).asString())
                    }
                }
            }
        }

        // Same pattern again, reading the certificate add/update response.
        2 -> {
            val successMessage = viewModel.state.value.addOrUpdateCertificateResponse.successMsg
            val errorMessage = viewModel.state.value.addOrUpdateCertificateResponse.errorMsg

            errorMessage?.let {
                if (!isToastShow.value) {
                    isToastShow.value = true
                    showToast(context, UiText.DynamicString(it).asString())
                }
            } ?: run {
                successMessage?.let {
                    if (!isToastShow.value) {
                        isToastShow.value = true
                        showToast(context, UiText.DynamicString(it).asString())
                    }
                }
            }
        }
    }
    //password dialog
    if (viewModel.state.value.openPasswordDialog) {
        // On verification the dialog is closed and the password is stored first. The pending
        // action is then replayed. When the lambda gets null, only those first two events are
        // sent.
        PasswordConfirmDialog(onVerifiedPassword = {
            viewModel.onEvent(EducationAndTrainingEvent.PasswordDialogChanged(false))
            viewModel.onEvent(EducationAndTrainingEvent.SetPassword(it))
            it?.let {
                // Checked in fixed order, and only the first true flag fires. For example, if
                // isUpdateButtonPressed and isTrainingAddButtonPressed were both true, only
                // TrainingUpdatePressed would be sent. A `== true` test also treats a null flag as
                // false.
                when {
                    viewModel.state.value.isPscOrJscUpdateButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.PscOrJscUpdatePressed)
                    }

                    viewModel.state.value.isSscOrHscUpdateButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.SscOrHscUpdatePressed)
                    }

                    viewModel.state.value.isGraOrMasUpdateButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.GraOrMasUpdatePressed)
                    }

                    // This flag triggers the training update, as the event it sends shows.
                    viewModel.state.value.isUpdateButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.TrainingUpdatePressed)
                    }

                    viewModel.state.value.isTrainingAddButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.TrainingAddPressed)
                    }

                    viewModel.state.value.isCertificateUpdateButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.CertificateUpdatePressed)
                    }

                    viewModel.state.value.isCertificateAddButtonPressed == true -> {
                        viewModel.onEvent(EducationAndTrainingEvent.CertificateAddPressed)
                    }
                }
            }
        })
    }

    // OnDeleteConfirmation carries no item. It acts on the certificate passed earlier through
    // CertificateIdChange, which is sent before this dialog is opened. Both buttons clear
    // isToastShow so the delete result can raise a toast.
    if(showConfirmationDialog.value) {
        MyDialog(
            UiText.StringResource(getString(Strings.are_you_sure_you_want_to_delete)),
            {
                // This lambda only closes the dialog and reopens the toast gate. It sends no
                // event.
                showConfirmationDialog.value = false
                isToastShow.value = false
            },
            {
                // Sends the delete for the certificate already chosen, then closes the dialog. The
                // gate is cleared so the delete response can raise a toast.
                viewModel.onEvent(EducationAndTrainingEvent.OnDeleteConfirmation)
                showConfirmationDialog.value = false
                isToastShow.value = false
            }
        )
    }

    // Each helper call returns a composable lambda, which is invoked at once. The FAB lambda takes
    // no arguments, and the content lambda is given the Scaffold's padding value `it`. The flags
    // go in as MutableState objects so the helpers can open the sheet, set the edit flags, pick a
    // level or ask for a delete.
    Scaffold(
        topBar = {
            MyTopBar(
                getString(Strings.education_training),
                onBackPressed,
                0.dp
            )
        },
        floatingActionButton = {
            EducationAndTrainingFabContent(
                selectedTabIndex,
                viewModel,
                isSelectTrainingForEdit,
                isSelectCertificateForEdit,
                isSheetOpen,
                isToastShow
            )()
        },
        content = {
            EducationAndTrainingTabsContent(
                pagerState,
                selectedTabIndex,
                tabItems,
                sscOrHscResultType,
                graOrMasResultType,
                graDuration,
                masDuration,
                viewModel,
                selectedLevel,
                isSheetOpen,
                isToastShow,
                isSelectTrainingForEdit,
                showConfirmationDialog,
                softwareKeyboardController,
                isSelectCertificateForEdit
            )(it)
        }
    )

    // Bottom sheet for adding or updating an item of the selected tab
    if (isSheetOpen.value) {
        // Dismissing clears both edit flags, so the next open starts in add mode unless a helper
        // sets a flag again. It also hides the software keyboard.
        FlexibleBottomSheet(
            sheetState = sheetState,
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 20.dp),
            onDismissRequest = {
                isSelectTrainingForEdit.value = false
                isSelectCertificateForEdit.value = false
                isSheetOpen.value = false
                softwareKeyboardController?.hide()
            },
            containerColor = white,
            scrimColor = Color.Black.copy(alpha = 0.32f)
        ) {
            // The form follows the tab that is current when the sheet composes. Each form's onDone
            // clears isToastShow so the response to that submit can show a toast.
            when (selectedTabIndex.intValue) {
                0 -> {
                    // Only the level name string is passed. AddEducation looks up its display name
                    // and chooses the form from it.
                    AddEducation(
                        viewModel,
                        selectedLevel.value,
                        sscOrHscResultType,
                        graOrMasResultType,
                        graDuration,
                        masDuration
                    ){isToastShow.value = false}
                }

                1 -> {
                    AddOrUpdateTraining(
                        viewModel,
                        isSelectTrainingForEdit.value
                    ){isToastShow.value = false}
                }

                2 -> {
                    AddOrUpdateCertificate(
                        viewModel,
                        isUpdate = isSelectCertificateForEdit.value
                    ){isToastShow.value = false}
                }
            }

        }
    }

    // Shown on every composition while errorMessage is non-null. The dialog goes away only when
    // the state clears the error.
    viewModel.state.value.errorMessage?.let {
        MyDialog(it)
    }

}

/**
 * Checks in order: loading or refreshing first, then a null educations list, then null details.
 * For example, if educations is null while details is not, the "failed to fetch common list" text
 * is shown. Only when both are present does the list render.
 */
@Composable
fun ShowEducation(
    sscOrHscResultType: Map<Int, String>,
    graOrMasResultType: Map<Int, String>,
    graDuration: Map<Int, String>,
    masDuration: Map<Int, String>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    educations: JobSeekerEducations?,
    details: EducationInfoDetails?,
    onPscEditClick: () -> Unit,
    onJscEditClick: () -> Unit,
    onSscEditClick: () -> Unit,
    onHscEditClick: () -> Unit,
    onGraEditClick: () -> Unit,
    onMasEditClick: () -> Unit,
    sscVerified: Boolean,
    hscVerified: Boolean
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        when {
            isLoading || isRefreshing -> {
                Box(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    MyLoading()
                }
            }

            educations == null -> {
                Text(
                    text = getString(Strings.failed_to_fetch_common_list),
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center
                )
            }

            details == null -> {
                Text(
                    text = getString(Strings.failed_to_get_educations),
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center
                )
            }

            else -> {
                // A single lazy item holds all the education content. It scrolls as one block
                // rather than being composed row by row.
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 15.dp,
                            top = 0.dp,
                            end = 15.dp,
                            bottom = 0.dp
                        )
                        .background(white)
                ) {
                    item {
                        // The arguments are passed by position and in a different order from this
                        // function's own parameters, with each verified flag placed after its edit
                        // callback. Any change here must follow ShowEducationColumnContent's
                        // parameter order.
                        ShowEducationColumnContent(
                            onPscEditClick,
                            onJscEditClick,
                            onSscEditClick,
                            sscVerified,
                            onHscEditClick,
                            hscVerified,
                            onGraEditClick,
                            onMasEditClick,
                            details,
                            educations,
                            sscOrHscResultType,
                            graOrMasResultType,
                            graDuration,
                            masDuration
                        )
                    }
                }
            }
        }
    }
}

/**
 * A card wrapper. Selection, editability, title and click handling are all passed through to
 * EducationItemContent, in an argument order that differs from this function's parameters.
 */
@Composable
fun EducationItem(
    title: String,
    onClick: () -> Unit = {},
    isSelected: Boolean = false,
    isEditable: Boolean = false,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 7.dp
            ),
        backgroundColor = white,
        elevation = 4.dp
    ) {
        EducationItemContent(isSelected, isEditable, content, title, onClick)
    }
}
/**
 * Read-only view of one PSC or JSC record. onValueChange is empty because isReadOnly blocks
 * editing.
 */
@Composable
fun PscOrJscItem(
    levelOfEducation: String,
    registrationNo: String,
    rollNo: String,
    instituteName: String,
    year: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(9)
        ProfileTextField(
            label = getString(Strings.level),
            value = levelOfEducation,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.registration),
            value = registrationNo,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.roll),
            value = rollNo,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        // The label starts with college when the level contains "hsc" in any case, and with school
        // otherwise. For example, "JSC" gives the school label followed by the name label.
        ProfileTextField(
            label = "${if (levelOfEducation.lowercase().contains("hsc")) 
                getString(Strings.college) 
            else 
                getString(Strings.school)
            } ${getString(Strings.name)}",
            value = instituteName,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.passing_year),
            value = year,
            onValueChange = {},
            isReadOnly = true
        )
    }
}

/**
 * Shows five read-only fields. resultType arrives as an already resolved label string, not as a
 * code from the result-type maps.
 */
@Composable
fun SscOrHscItem(
    boardName: String,
    examTitle: String,
    groupName: String,
    resultType: String,
    result: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(9)
        ProfileTextField(
            label = getString(Strings.board),
            value = boardName,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.exam),
            value = examTitle,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.group),
            value = groupName,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.result_type),
            value = resultType,
            onValueChange = {},
            isReadOnly = true
        )


        Height(9)
        ProfileTextField(
            label = getString(Strings.result),
            value = result,
            onValueChange = {},
            isReadOnly = true
        )
    }
}

/**
 * Shows eight read-only fields in a fixed order. As with SSC/HSC, the result type and duration are
 * display strings, not map keys.
 */
@Composable
fun GraOrMasItem(
    levelOfEducation: String,
    passingYear: String,
    examTitle: String,
    subjectGroupName: String,
    resultType: String,
    result: String,
    duration: String,
    instituteName: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(9)
        ProfileTextField(
            label = getString(Strings.level),
            value = levelOfEducation,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.passing_year),
            value = passingYear,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.exam_name),
            value = examTitle,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.subject),
            value = subjectGroupName,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.result_type),
            value = resultType,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.result),
            value = result,
            onValueChange = {},
            isReadOnly = true,
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.duration),
            value = duration,
            onValueChange = {},
            isReadOnly = true
        )

        Height(9)
        ProfileTextField(
            label = getString(Strings.institute_name),
            value = instituteName,
            onValueChange = {},
            isReadOnly = true
        )
    }
}

/**
 * Sheet body for tab 0: a centered heading for the chosen level, a divider, then the level's form
 * inside a lazy column.
 */
@Composable
fun AddEducation(
    viewModel: EducationAndTrainingViewModel,
    selectedLevel: String,
    sscOrHscResultType: Map<Int, String>,
    graOrMasResultType: Map<Int, String>,
    graDuration: Map<Int, String>,
    masDuration: Map<Int, String>,
    onDone: () -> Unit = {}
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Height(10)
        // Matches the enum constant's name exactly, with case mattering, against selectedLevel. If
        // no entry matches, the heading is blank.
        val showSelectedEducationText = EducationLevel.entries.find { it.name == selectedLevel }?.displayName ?: ""
        Text(
            text = showSelectedEducationText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)
        LazyColumn {
            item {
                // The helper returns a lambda with the item scope as receiver, so it is invoked
                // with `this`. onDone is passed through so the form can reopen the toast gate.
                AddEducationItemContent(
                    selectedLevel,
                    viewModel,
                    sscOrHscResultType,
                    graOrMasResultType,
                    graDuration,
                    masDuration,
                    onDone
                )(this)
            }
        }
    }
}

/**
 * Shows the loading view first, then an empty message, then the list. The list parameter is not
 * nullable, so no fetch-failure text appears here, unlike ShowEducation. Clicks are no-ops unless
 * onItemClick is given.
 */
@Composable
fun ShowTrainings(
    isLoading: Boolean,
    jobSeekerTraining: List<Training>,
    onItemClick: (Training) -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        when {
            isLoading -> {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    MyLoading()
                }
            }
            jobSeekerTraining.isEmpty() -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = getString(Strings.no_training_added_yet),
                        textAlign = TextAlign.Center
                    )
                }
            }
            else -> {
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 15.dp,
                            top = 0.dp,
                            end = 15.dp,
                            bottom = 0.dp
                        )
                        .background(white)
                ) {
                    item {
                        // The whole training list goes into one lazy item. Each click hands the
                        // tapped Training back through onItemClick.
                        TrailList(jobSeekerTraining, onItemClick)
                    }
                }
            }

        }

    }

}

@Composable
fun AddOrUpdateTraining(
    viewModel: EducationAndTrainingViewModel,
    isUpdate: Boolean,
    onDone: () -> Unit = {}
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Height(10)
        // The heading comes from isUpdate alone. The form below gets the same flag, so the heading
        // and the form's mode always agree.
        val title = when (isUpdate) {
            true -> "Update Training"
            else -> "Add New Training"
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)
        LazyColumn {
            item {
                // The arguments are in the order viewModel, onDone, isUpdate, which is not the
                // same as the certificate helper's viewModel, isUpdate, onDone.
                AddOrUpdateTrainingItemContent(viewModel, onDone, isUpdate)(this)
            }
        }
    }
}

/**
 * isDeleteCertificate is passed unchanged to the items, and each click hands back the certificate it
 * belongs to.
 */
@Composable
fun ShowCertificates(
    isLoading: Boolean,
    isDeleteCertificate: Boolean,
    jobSeekerCertificate: List<Certificate>,
    onDeleteClick: (Certificate) -> Unit,
    onEditClick: (Certificate) -> Unit,
) {
    // Follows the same loading, empty, list order as ShowTrainings. The delete flag and both
    // callbacks are used only once the list has items.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        when {
            isLoading -> {
                Box(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    MyLoading()
                }
            }

            jobSeekerCertificate.isEmpty() -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = getString(Strings.no_certificate_added_yet),
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 15.dp,
                            top = 0.dp,
                            end = 15.dp,
                            bottom = 0.dp
                        )
                        .background(white)
                ) {
                    item {
                        // The whole certificate list is rendered inside one lazy item.
                        CertificateList(jobSeekerCertificate, isDeleteCertificate, onDeleteClick, onEditClick)
                    }
                }
            }

        }

    }


}

/**
 * Sheet body for tab 2. Its heading and form mode both come from isUpdate, which the screen takes
 * from isSelectCertificateForEdit.
 */
@Composable
fun AddOrUpdateCertificate(
    viewModel: EducationAndTrainingViewModel,
    isUpdate: Boolean,
    onDone: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Height(10)
        val title = when (isUpdate) {
            true -> "Update Certificate"
            else -> "Add New Certificate"
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)
        LazyColumn {
            item {
                // As with the other forms, the helper returns a lambda on the item scope that is
                // invoked with `this`. The form calls onDone to clear the screen's toast gate.
                AddOrUpdateCertificateItem(viewModel, isUpdate, onDone)(this)
            }
        }
    }
}
