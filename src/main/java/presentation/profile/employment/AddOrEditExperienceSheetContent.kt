package presentation.profile.employment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Holds the composable content of the add or edit experience bottom sheet.
 *
 * @param viewModel The ViewModel used for managing the state and events of the EmploymentScreen.
 * @param isSheetOpen The delegate variable indicating whether the experience bottom sheet is open.
 * @param isInsertMode The delegate variable indicating whether the app is in insert mode or edit mode.
 * @param isToastShow The delegate variable indicating whether a toast message is being shown.
 */
class AddOrEditExperienceSheetContent(
    private val viewModel: EmploymentScreenViewModel,
    private val isSheetOpen: MutableState<Boolean>,
    private val isInsertMode: MutableState<Boolean>,
    private val isToastShow: MutableState<Boolean>
) {

    /**
     * The content of the AddOrEditExperienceSheetContent, displaying the AddOrEditExperience composable.
     */
    @Composable
    fun ColumnScope.Content() {
        // isInsertMode is read at composition, while the save callback below rereads the mode each
        // time it runs.
        AddOrEditExperience(
            isNew = isInsertMode.value,
            viewModel = viewModel,
            onSave = {
                isToastShow.value = false
                if (isInsertMode.value) {
                    // The mode is read when the callback fires, after the toast flag is cleared,
                    // so the event sent matches the current mode.
                    viewModel.onEvent(EmploymentScreenEvent.AddNewExperiencePressed)
                } else {
                    viewModel.onEvent(EmploymentScreenEvent.UpdatePressed)
                }
            },
            onCancel = remember(isSheetOpen) {
                {
                    // Remembered on the state object, so recompositions reuse one close lambda
                    // until another MutableState is passed.
                    isSheetOpen.value = false
                }
            }
        )
    }
}
