/*
 * Shows a profile screen area with a tab row above a horizontal pager whose three pages list
 * skills, languages and references from the view model's state. Tab selection is kept in a
 * caller-owned int state, while the pager follows the caller's PagerState; this composable writes
 * the int but never scrolls the pager. Edit taps on a language or reference copy that item into
 * the view model through a fixed series of events and then set caller-owned flags that open an
 * edit sheet and hide a toast.
 */
package presentation.profile.other_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import common.ui.theme.white

import domain.model.TabItem

@Composable
fun OtherDetailsTabsContent(
    paddingValues: PaddingValues,
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
    tabItems: List<TabItem>,
    viewModel: OtherDetailsScreenViewModel,
    isSelectLanguageForEdit: MutableState<Boolean>,
    isSheetOpen: MutableState<Boolean>,
    isToastShow: MutableState<Boolean>,
    isSelectReferencesForEdit: MutableState<Boolean>
    ) {
    // The caller's padding is applied once here, so the tab row and pager both sit inside it.
    Box(
        modifier = Modifier
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The highlighted tab comes from selectedTabIndex; a tab click only writes that index,
            // and the selected or unselected icon for each tab follows from the same comparison
            // with the index.
            TabRow(
                selectedTabIndex = selectedTabIndex.intValue,
                backgroundColor = white,
                tabs = {
                    // One tab per item
                    tabItems.forEachIndexed { index, tab ->
                        Tab(
                            selected = selectedTabIndex.intValue == index,
                            onClick = {
                                selectedTabIndex.intValue = index
                            },
                            text = {
                                Text(
                                    text = tab.title,
                                )
                            },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTabIndex.intValue == index) tab.selectedIcon else tab.unselectedIcon,
                                    contentDescription = tab.title,
                                )
                            }
                        )
                    }
                }
            )
            // weight(1f) gives the pager all the Column height left below the tab row; the page
            // count comes from pagerState, not from tabItems.
            HorizontalPager(
                state = pagerState,
                Modifier.fillMaxWidth().weight(1f)
            ) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // Only pages 0, 1 and 2 have content; any other page index renders an empty
                    // box.
                    when (index) {
                        0 -> {
                            // The three loading flags go in beside the full skill list and the job
                            // seeker's skill ids; each checkbox change sends SkillSelect with the
                            // id that ShowSkills reports.
                            ShowSkills(
                                viewModel.state.value.isLoadingGetAllSkills,
                                viewModel.state.value.isLoadingGetJobSeekerSkills,
                                viewModel.state.value.isLoadingUpdateSkill,
                                viewModel.state.value.allSkills,
                                viewModel.state.value.jobSeekerSkillIds,
                                onCheckedChange = {
                                    viewModel.onEvent(OtherDetailsEvent.SkillSelect(id = it))
                                }
                            )
                        }

                        1 -> {
                            // On edit, the reset event is sent first and the six field events
                            // follow, so the values set for the tapped language are not
                            // overwritten by the reset. Each field is read with !!, so a language
                            // whose id, name, reareading, writing, listening or speaking is null
                            // throws NullPointerException on the tap, before any of the flags
                            // change. After the events, the three flags mark the sheet as an edit,
                            // open it and hide the toast.
                            ShowLanguages(
                                viewModel.state.value.isLanguageFetching,
                                viewModel.state.value.jobSeekerLanguage,
                                onEditClick = {

                                    viewModel.onEvent(OtherDetailsEvent.ResetSelectedLanguage)
                                    viewModel.onEvent(OtherDetailsEvent.LanguageIdChange(it.id!!))
                                    viewModel.onEvent(OtherDetailsEvent.LanguageNameChange(it.name!!))
                                    viewModel.onEvent(OtherDetailsEvent.LanguageReadingChange(it.reareading!!))
                                    viewModel.onEvent(OtherDetailsEvent.LanguageWritingChange(it.writing!!))
                                    viewModel.onEvent(
                                        OtherDetailsEvent.LanguageListeningChange(
                                            it.listening!!
                                        )
                                    )
                                    viewModel.onEvent(OtherDetailsEvent.LanguageSpeakingChange(it.speaking!!))
                                    isSelectLanguageForEdit.value = true
                                    isSheetOpen.value = true
                                    isToastShow.value = false
                                }
                            )
                        }

                        2 -> {
                            // References follow the same pattern as languages: reset, then id,
                            // name, email, phone, organization, designation and address events in
                            // that order, then the edit, sheet and toast flags. Any null among
                            // those seven fields throws at its !! and stops the sequence partway,
                            // leaving only the earlier events applied.
                            ShowReferences(viewModel.state.value.isReferencesFetching,
                                viewModel.state.value.jobSeekerReferences,
                                    onEditClick = {
                                        viewModel.onEvent(OtherDetailsEvent.ResetSelectedReferences)
                                        viewModel.onEvent(OtherDetailsEvent.ReferencesIdChange(it.id!!))
                                        viewModel.onEvent(OtherDetailsEvent.ReferencesNameChange(it.name!!))
                                        viewModel.onEvent(OtherDetailsEvent.ReferencesEmailChange(it.email!!))
                                        viewModel.onEvent(
                                            OtherDetailsEvent.ReferencesPhoneChange(
                                                it.phoneNumber!!
                                            )
                                        )
                                        viewModel.onEvent(
                                            OtherDetailsEvent.ReferencesOrgChange(
                                                it.organization!!
                                            )
                                        )
                                        viewModel.onEvent(
                                            OtherDetailsEvent.ReferencesDesignationChange(
                                                it.designation!!
                                            )
                                        )
                                        viewModel.onEvent(
                                            OtherDetailsEvent.ReferencesAddressChange(
                                                it.address!!
                                            )
                                        )
                                        isSelectReferencesForEdit.value = true
                                        isSheetOpen.value = true
                                        isToastShow.value = false
                                    }
                            )
                        }
                    }
                }
            }
        }
    }
}
