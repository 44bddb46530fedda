package presentation.profile.employment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.white

import domain.model.profile.employment.Experience

/**
 * Holds the composable content of the experience items on the EmploymentScreen,
 * displayed as LazyItemScope.
 *
 * @param viewModel The ViewModel used for managing the state and events of the EmploymentScreen.
 * @param showConfirmationDialog The state variable controlling the visibility of the confirmation dialog.
 * @param keyboardController The SoftwareKeyboardController instance managing the software keyboard visibility.
 * @param isInsertMode The delegate variable indicating whether the app is in insert mode or edit mode.
 * @param isSheetOpen The delegate variable indicating whether the experience bottom sheet is open.
 */
class ExperienceItemsContent(
    private val viewModel: EmploymentScreenViewModel,
    private val showConfirmationDialog: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isInsertMode: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
) {

    /**
     * The content of the ExperienceItemsContent, containing one card per experience followed by extra height.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Every card is emitted inside this one lazy item, so all experiences compose together
        // rather than one item per card. An empty list leaves only the trailing height.
        viewModel.state.value.allExperience.forEachIndexed { position, experience ->
            Card(
                modifier = Modifier.padding(15.dp),
                backgroundColor = white,
                elevation = 4.dp,
            ) {
                // The position is the experience's index in allExperience as read here, so it
                // matches only the list that was composed.
                ExperienceItem(
                    experience = experience,
                    viewModel = viewModel,
                    index = position,
                    showConfirmationDialog = showConfirmationDialog,
                    keyboardController = keyboardController,
                    isInsertMode = isInsertMode,
                    isSheetOpen = isSheetOpen
                )
            }
        }

        // Extra height after the last card, added even when there are no experiences.
        Height(70)
    }
}
