/*
 * Shows a floating add button on every tab except the first and prepares an empty add form when it
 * is tapped. The tap clears any selected training and certificate in the view model and sets both
 * edit flags to false, so the sheet's forms send add events rather than update events. It then
 * opens the sheet and hides the toast. All of these flags are MutableState objects passed in, so
 * the changes are seen by the other composables that read them.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.ui.theme.c_727272f7

internal class EducationAndTrainingFabContent(
    private val selectedTabIndex: MutableIntState,
    private val viewModel: EducationAndTrainingViewModel,
    private val isSelectTrainingForEdit: MutableState<Boolean>,
    private val isSelectCertificateForEdit: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
    private val isToastShow: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // With index 0 selected no button is composed; with index 1 or higher it is shown.
        if (selectedTabIndex.intValue != 0)
            FloatingActionButton(
                onClick = {
                    viewModel.onEvent(EducationAndTrainingEvent.ResetSelectedTraining)
                    isSelectTrainingForEdit.value = false
                    viewModel.onEvent(EducationAndTrainingEvent.ResetSelectedCertificate)
                    isSelectCertificateForEdit.value = false
                    isSheetOpen.value = true
                    isToastShow.value = false
                },
                shape = CircleShape,
                backgroundColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(3.dp, 10.dp)
            ) {
                EducationAndTrainingAddIcon()
            }
    }
}
