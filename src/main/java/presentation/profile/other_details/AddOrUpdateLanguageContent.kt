/*
 * Renders the form for adding or editing one language entry inside a lazy list item: a name field,
 * four proficiency dropdowns and a row of buttons. Each control reads its value from the view
 * model's state and reports every change back as an OtherDetailsEvent, so the view model owns all
 * form data and errors. This class keeps only the edit flag and the cancel callback. That flag
 * decides the button labels, whether a cancel button appears, and whether saving sends an update
 * or an add event.
 */
package presentation.profile.other_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.ProfileDropdown
import common.ui.ProfileTextField

import models.enums.LanguageEfficiency
import models.enums.MyButtonDecoration

class AddOrUpdateLanguageContent(
    private val viewModel: OtherDetailsScreenViewModel,
    private val selectedLanguageForEdit: Boolean,
    private val onCancelEditPressed: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) = with(item) {
        ProfileTextField(
            label = "Language Name",
            value = viewModel.state.value.addOrUpdateLanguageRequest.name,
            message = viewModel.state.value.addOrUpdateLanguageResponse.nameErrorMsg,
            onValueChange = { viewModel.onEvent(OtherDetailsEvent.LanguageNameChange(it)) },
            isMultiline = false,
            imeAction = ImeAction.Done
        )
        Height(9)
        ProfileDropdown(
            items = LanguageEfficiency.values().toList().map {
                mapOf("id" to it.id, "displayName" to it.displayName)
            },
            selectedId = viewModel.state.value.addOrUpdateLanguageRequest.reading,
            label = "Reading",
            placeholder = "Reading",
            onItemSelect = { viewModel.onEvent(OtherDetailsEvent.LanguageReadingChange(it)) }
        )
        Height(9)
        ProfileDropdown(
            items = LanguageEfficiency.entries.map {
                mapOf("id" to it.id, "displayName" to it.displayName)
            },
            selectedId = viewModel.state.value.addOrUpdateLanguageRequest.writing,
            label = "Writing",
            placeholder = "Writing",
            onItemSelect = { viewModel.onEvent(OtherDetailsEvent.LanguageWritingChange(it)) }
        )
        Height(9)
        ProfileDropdown(
            items = LanguageEfficiency.entries.map {
                mapOf("id" to it.id, "displayName" to it.displayName)
            },
            selectedId = viewModel.state.value.addOrUpdateLanguageRequest.listening,
            label = "Listening",
            placeholder = "Listening",
            onItemSelect = { viewModel.onEvent(OtherDetailsEvent.LanguageListeningChange(it)) }
        )
        Height(9)
        ProfileDropdown(
            items = LanguageEfficiency.entries.map {
                mapOf("id" to it.id, "displayName" to it.displayName)
            },
            selectedId = viewModel.state.value.addOrUpdateLanguageRequest.speaking,
            label = "Speaking",
            placeholder = "Speaking",
            onItemSelect = { viewModel.onEvent(OtherDetailsEvent.LanguageSpeakingChange(it)) }
        )
        Height(12)
        Box(
            modifier = Modifier.padding(horizontal = 15.dp)
        ) {
            Row {
                // The cancel button appears only in edit mode. Both boxes carry weight 1f, so in
                // edit mode the two buttons split the row evenly, and in add mode the save button
                // takes the whole width.
                if(selectedLanguageForEdit){
                    Box(modifier = Modifier.weight(1f)){
                        MyButtons(text = getString(Strings.cancel_editing).uppercase(),
                            decoration = MyButtonDecoration.OUTLINE,
                            onClick = onCancelEditPressed
                        )
                    }
                    Width(7)
                }
                Box(modifier = Modifier.weight(1f)) {
                    MyButtons(
                        text = getString(if (selectedLanguageForEdit) Strings.save_changes else Strings.save),
                        enable = !viewModel.state.value.isLanguageLoading,
                        loading = viewModel.state.value.isLanguageLoading,
                        onClick = { onSaveClicked() }
                    )
                }
            }
        }
        Height(10)
    }

    /**
     * Chooses the save event from the same flag that set the button label, so the label always
     * matches the action sent.
     */
    private fun onSaveClicked() {
        if(selectedLanguageForEdit) viewModel.onEvent(OtherDetailsEvent.LanguageUpdatePressed)
        else viewModel.onEvent(OtherDetailsEvent.LanguageAddPressed)
    }
}
