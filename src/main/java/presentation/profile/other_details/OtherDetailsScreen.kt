/*
 * Shows a job seeker's skills, languages and references as three tabs, and edits them in one
 * bottom sheet whose content depends on the selected tab. The selected tab index and the pager are
 * kept in step by two effects, one for each direction. The edit flags, the sheet-open flag and the
 * toast guard are held as MutableState objects and handed to the FAB and the tab content, so those
 * children can open the sheet or switch it to edit mode. Add and update actions go through a
 * password dialog: the view model's state flags decide which event is sent after verification. The
 * other composables draw each tab's list or sheet form, each with a loading branch and an empty
 * branch.
 */
package presentation.profile.other_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import common.ui.dialog.PasswordConfirmDialog
import common.ui.theme.Mulish
import common.ui.theme.white
import common.utils.UiText

import data.source.remote.dto.job_seeker_language.Language
import data.source.remote.dto.job_seeker_references.Reference
import data.source.remote.dto.skills.JobUtilitiesSkill

import domain.model.TabItem

import models.enums.LanguageEfficiency

import shared.getContext
import shared.showToast

/**
 * Owns the screen-wide UI state and decides what the sheet and the password dialog show. It reads
 * the view model's state directly during composition, so any change to that state recomposes the
 * whole screen.
 */
@Composable
fun OtherDetailsScreen(onBackPressed : () -> Unit, viewModel: OtherDetailsScreenViewModel) {
    val context = getContext()
    // Rebuilt on every recomposition. The list order fixes the indices used by the `when` blocks
    // below: 0 is skills, 1 is languages and 2 is references. The pager's page count reads this
    // list's size, which is 3.
    val tabItems = listOf(
        TabItem(
            title = getString(Strings.skills),
        ),
        TabItem(
            title = getString(Strings.languages),
        ),
        TabItem(
            title = getString(Strings.reference),
        )
    )

    // Each holder is kept beside its delegated var because the holder itself is passed to
    // children. Writes made by a child and reads made here through the var therefore hit the same
    // state.
    val isSelectLanguageForEditState = remember { mutableStateOf(false) }
    var isSelectLanguageForEdit by isSelectLanguageForEditState
    val isSelectReferencesForEditState = remember { mutableStateOf(false) }
    var isSelectReferencesForEdit by isSelectReferencesForEditState
    val selectedTabIndexState = remember { mutableIntStateOf(0) }
    var selectedTabIndex by selectedTabIndexState

    val pagerState = rememberPagerState(
        pageCount = { tabItems.size }
    )

    //react to page change with TabRow
    LaunchedEffect(selectedTabIndex) {
        // this needs a coroutine
        pagerState.animateScrollToPage(selectedTabIndex)
    }
    //react to swipe change with TabIndex
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // The index is synced only once scrolling stops. Otherwise every intermediate page seen
        // during a swipe, or during the animation started above, would be written back into
        // selectedTabIndex and start another animateScrollToPage.
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }

    // All three fractions are 0.9, so the sheet covers 90% of the height whichever expanded state
    // it settles in.
    val size = FlexibleSheetSize(
        fullyExpanded = 0.9f,
        slightlyExpanded = 0.9f,
        intermediatelyExpanded = 0.9f
    )
    // Skipping the intermediate state leaves the sheet with the slightly and fully expanded stops,
    // and both are sized at 0.9.
    val sheetState = rememberFlexibleBottomSheetState(
        skipSlightlyExpanded = false,
        skipIntermediatelyExpanded = true,
        flexibleSheetSize = size,
    )
    // Only the sheet flag is saveable, so an open sheet survives a configuration change. The edit
    // flags and the toast guard use plain remember and start again as false.
    val isSheetOpenState = rememberSaveable { mutableStateOf(false) }
    var isSheetOpen by isSheetOpenState

    // This `when` runs during composition, so while a successMsg stays non-null every
    // recomposition would show the toast again. toastShown limits it to one toast until a child
    // that receives toastShownState sets it back to false. Tab 0 never shows a toast here.
    val toastShownState = remember { mutableStateOf(false) }
    var toastShown by toastShownState
    when (selectedTabIndex) {
        1 -> {
            // Example: after a language update, successMsg turns non-null while tab 1 is selected.
            // The next composition shows the toast and sets toastShown to true, and later
            // recompositions skip this branch.
            if (viewModel.state.value.addOrUpdateLanguageResponse.successMsg != null && !toastShown) {
                toastShown = true
                //call toast
                showToast(
                    context = context,
                    text = UiText.DynamicString(viewModel.state.value.addOrUpdateLanguageResponse.successMsg)
                        .asString()
                )
            }
        }
        2 -> {
            if (viewModel.state.value.addOrUpdateReferencesResponse.successMsg != null && !toastShown) {
                toastShown = true
                //call toast
                showToast(
                    context = context,
                    text = UiText.DynamicString(viewModel.state.value.addOrUpdateReferencesResponse.successMsg)
                        .asString()
                )
            }
        }
    }
    // Captured in composition so the sheet's dismiss callback, which is not composable, can hide
    // the keyboard.
    val controller = LocalSoftwareKeyboardController.current
    if (viewModel.state.value.isPasswordDialog) {
        // The dialog is closed and the password stored before any action is sent, so that action
        // can use the password just set. A null password still closes the dialog and stores null,
        // but sends nothing else.
        PasswordConfirmDialog(

            onVerifiedPassword = {
                viewModel.onEvent(OtherDetailsEvent.PasswordDialogChanged(false))
                viewModel.onEvent(OtherDetailsEvent.SetPassword(it))
                when {
                    it != null -> {
                        when {
                            // Only the first flag that is true in this order is acted on:
                            // reference update, reference add, language update, language add, then
                            // skills. If two flags are set together, only the earlier one runs.
                            // Comparing with `== true` means a flag that is not set counts as
                            // false.
                            viewModel.state.value.isReferencesUpdating == true -> {
                                viewModel.onEvent(OtherDetailsEvent.ReferencesUpdatePressed)
                            }
                            viewModel.state.value.isReferencesAdding == true -> {
                                viewModel.onEvent(OtherDetailsEvent.ReferencesAddPressed)
                            }
                            viewModel.state.value.isUpdating == true -> {
                                viewModel.onEvent(OtherDetailsEvent.LanguageUpdatePressed)
                            }
                            viewModel.state.value.isLanguageAdding == true -> {
                                viewModel.onEvent(OtherDetailsEvent.LanguageAddPressed)
                            }
                            // Skills have no event here; the view model's update function is
                            // called directly.
                            viewModel.state.value.skillAddUpdatePressed == true -> {
                                viewModel.updateJobSeekerSkills()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }

    // OtherDetailsFab and, in content, OtherDetailsTabsContent receive the state holders.
    // OtherDetailsFab returns a composable lambda, which is invoked at once with `()`. The content
    // lambda's padding values go in as the first argument.
    Scaffold(
        topBar = {
            MyTopBar(
                title = getString(Strings.other_details),
                onBackPressed = onBackPressed,
                0.dp
            )
        },
        floatingActionButton = {
            OtherDetailsFab(
                viewModel,
                isSelectLanguageForEditState,
                isSelectReferencesForEditState,
                isSheetOpenState,
                toastShownState
            )()
        },
        content = {
            OtherDetailsTabsContent(
                it,
                pagerState,
                selectedTabIndexState,
                tabItems,
                viewModel,
                isSelectLanguageForEditState,
                isSheetOpenState,
                toastShownState,
                isSelectReferencesForEditState
            )
        }
    )

    // The sheet is composed only while the flag is true. Dismissing it clears both edit flags, so
    // the next open starts in add mode, and hides the soft keyboard.
    if (isSheetOpen) {
        FlexibleBottomSheet(
            onDismissRequest = {
                isSelectLanguageForEdit = false
                isSelectReferencesForEdit = false
                isSheetOpen = false
                controller?.hide()
            },
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 20.dp),
            sheetState = sheetState,
            containerColor = white,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            content = {
                when (selectedTabIndex) {
                    // The skills sheet lists all skills with their selection state. Each toggle
                    // sends the skill id as SkillSelect.
                    0 -> {
                        AddOrUpdateSkills(
                            isLoadingAllSkills = viewModel.state.value.isLoadingGetAllSkills,
                            isLoadingJobSeekerSkills = viewModel.state.value.isLoadingGetJobSeekerSkills,
                            isLoadingUpdateSkill = viewModel.state.value.isLoadingUpdateSkill,
                            allSkills = viewModel.state.value.allSkills,
                            jobSeekerSkillIds = viewModel.state.value.jobSeekerSkillIds,
                            onCheckedChange = {
                                viewModel.onEvent(OtherDetailsEvent.SkillSelect(it))
                            }
                        )
                    }
                    // isUpdate picks edit or add mode. Cancel only closes the sheet and leaves the
                    // edit flag as it is, unlike the dismiss path above.
                    1 -> {
                        AddOrUpdateLanguage(
                            viewModel = viewModel,
                            isUpdate = isSelectLanguageForEdit,
                            onCancelEditPressed = {
                                isSheetOpen = false
                            }
                        )
                    }
                    // Same pattern as the languages case, but with the references edit flag.
                    2 -> {
                        AddOrUpdateReference(
                            viewModel = viewModel,
                            isUpdate = isSelectReferencesForEdit,
                            onCancelEditPressed = {
                                isSheetOpen = false
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * A spinner is shown while any of the three loads runs. Emptiness is checked on jobSeekerSkillIds
 * rather than allSkills, so a seeker with no chosen skills sees the "no skill selected" text even
 * when the full skill list has loaded.
 */
@Composable
fun ShowSkills(
    isLoadingAllSkills: Boolean,
    isLoadingJobSeekerSkills: Boolean,
    isLoadingUpdateSkill: Boolean,
    allSkills: List<JobUtilitiesSkill>,
    jobSeekerSkillIds: List<Int>,
    onCheckedChange: (Int) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (isLoadingAllSkills || isLoadingJobSeekerSkills || isLoadingUpdateSkill) {
            Box(
                modifier = Modifier
                    .align(
                        Alignment.Center
                    )
            ) { MyLoading() }
        } else {
            if (jobSeekerSkillIds.isNullOrEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = getString(Strings.no_skill_select),
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 15.dp
                        )
                        .background(white)
                ) {
                    // The whole skill list is one lazy item. SkillsItemContent returns a
                    // LazyItemScope extension, which is applied with `this`.
                    item {
                        SkillsItemContent(
                            allSkills, jobSeekerSkillIds, onCheckedChange
                        )(this)
                    }
                }
            }
        }
    }
}

/**
 * Sheet form for choosing skills. Unlike ShowSkills, the spinner depends only on the two fetch
 * flags and not on isLoadingUpdateSkill. Emptiness is checked on allSkills, because that list
 * supplies the choices.
 */
@Composable
fun AddOrUpdateSkills(
    isLoadingAllSkills: Boolean,
    isLoadingJobSeekerSkills: Boolean,
    isLoadingUpdateSkill: Boolean,
    allSkills: List<JobUtilitiesSkill>,
    jobSeekerSkillIds: List<Int>,
    onCheckedChange: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(10)
        Text(
            text = getString(Strings.skills),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)
        // fillMaxSize gives the spinner or the list the rest of the sheet's height below the
        // header and divider.
        Box(modifier = Modifier.fillMaxSize()) {
            if (isLoadingAllSkills || isLoadingJobSeekerSkills) {
                MyLoading()
            } else {
                if (allSkills.isNullOrEmpty()) {
                    Text(text = getString(Strings.no_skills_found))
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                start = 15.dp,
                                top = 0.dp,
                                end = 15.dp,
                                bottom = 15.dp
                            )
                            .background(white)
                    ) {
                        item {
                            SkillsItemContent(allSkills, jobSeekerSkillIds, onCheckedChange)(this)
                        }
                    }
                }
            }
        }
    }
}

/**
 * onEditClick defaults to a no-op, so callers that only display languages can leave it out. The
 * empty-state text is a literal, unlike the Strings lookups used elsewhere.
 */
@Composable
fun ShowLanguages(
    isLoading: Boolean,
    jobSeekerLanguage: List<Language>,
    onEditClick: (Language) ->Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (isLoading) {
            Box(
                modifier = Modifier
                    .align(
                        Alignment.Center
                    )
            ) { MyLoading() }
        } else {
            if (jobSeekerLanguage.isNullOrEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "No Language Added yet",
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 15.dp
                        )
                        .background(white)
                ) {
                    // ShowLanguagesItem is called directly as a composable, not as a returned
                    // lambda like the skill and reference content.
                    item {
                        ShowLanguagesItem(jobSeekerLanguage, onEditClick)
                    }
                }
            }
        }
    }
}

/**
 * Draws one "ability: LEVEL" row, with the ability in gray and the level in bold.
 */
@Composable
fun LanguageItem(ability: String, level: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The numeric level is matched against the enum ids. For example, a level equal to
        // LanguageEfficiency.MEDIUM.id shows "MEDIUM", and any id outside the three shows "-".
        val lvl = when (level) {
            LanguageEfficiency.HIGH.id -> "HIGH"
            LanguageEfficiency.MEDIUM.id -> "MEDIUM"
            LanguageEfficiency.LOW.id -> "LOW"
            else -> "-"
        }
        Text(
            text = "$ability: ",
            color = Color.Gray,
            style = Mulish.Regular.s14()
        )
        Text(
            text = lvl,
            style = Mulish.Bold.s14()
        )
    }
}

/**
 * Sheet body for the language form. isUpdate switches the title between update and add, and it is
 * also passed on to the form content.
 */
@Composable
fun AddOrUpdateLanguage(
    viewModel: OtherDetailsScreenViewModel,
    isUpdate: Boolean,
    onCancelEditPressed: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(10)
        Text(
            text = getString(if (isUpdate) Strings.language_update  else Strings.add_new_language ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)
        //call for adding items
        LazyColumn() {
            item {
                AddOrUpdateLanguageContent(viewModel, isUpdate, onCancelEditPressed)(this)
            }
        }
    }
}

/**
 * Works like ShowLanguages, but here onEditClick has no default, and the list gets 15dp side
 * padding.
 */
@Composable
fun ShowReferences(
    isLoading: Boolean,
    jobSeekerReferences: List<Reference>,
    onEditClick: (Reference) ->Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (isLoading) {
            Box(
                modifier = Modifier
                    .align(
                        Alignment.Center
                    )
            ) { MyLoading() }
        } else {
            if (jobSeekerReferences.isNullOrEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "No References Added yet",
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 15.dp,
                            top = 0.dp,
                            end = 15.dp,
                            bottom = 15.dp
                        )
                        .background(white)
                ) {
                    item {
                        // ReferenceCardsItem returns a LazyItemScope extension, which is applied
                        // with `this` inside the single item.
                        ReferenceCardsItem(jobSeekerReferences, onEditClick)(this)
                    }
                }
            }
        }
    }
}

/**
 * Sheet body for the reference form. The title follows isUpdate, and the fields are drawn in a
 * single scrollable lazy item.
 */
@Composable
fun AddOrUpdateReference(
    viewModel: OtherDetailsScreenViewModel,
    isUpdate: Boolean,
    onCancelEditPressed: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Height(10)
        Text(
            text = getString(if (isUpdate) Strings.reference_update  else Strings.add_new_reference),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Mulish.Bold.s14()
        )
        Height(15)
        Divider()
        Height(15)
        //call for adding items
        LazyColumn() {
            item {
                // AddOrUpdateReferenceFields is called directly, while the language form's content
                // is a returned lambda applied with `this`.
                AddOrUpdateReferenceFields(viewModel, isUpdate, onCancelEditPressed)
            }
        }
    }
}
