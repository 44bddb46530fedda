/*
 * A floating action button that prepares the caller's shared states for a new entry before opening
 * the sheet. When tapped, it clears the view model's selected language and references and turns
 * off both edit flags. It then opens the sheet and hides the toast.
 */
package presentation.profile.other_details

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class OtherDetailsFab(
    private val viewModel: OtherDetailsScreenViewModel,
    private val isSelectLanguageForEdit: MutableState<Boolean>,
    private val isSelectReferencesForEdit: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isToastShow: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The reset events and cleared edit flags come before isSheetOpen is set, so the sheet
        // opens with no earlier language or references selection. All four MutableState holders
        // are passed in, and the caller observes these writes.
        FloatingActionButton(
            onClick = {
                viewModel.onEvent(OtherDetailsEvent.ResetSelectedLanguage)
                viewModel.onEvent(OtherDetailsEvent.ResetSelectedReferences)
                isSelectLanguageForEdit.value = false
                isSelectReferencesForEdit.value = false
                isSheetOpen.value = true
                isToastShow.value = false
            },
            shape = CircleShape,
            backgroundColor = Color.White,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 3.dp,
                pressedElevation = 10.dp
            ),
            content = addIcon
        )
    }
}
