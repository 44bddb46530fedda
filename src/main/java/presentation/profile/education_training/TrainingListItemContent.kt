/*
 * Shows the whole training list inside one lazy-list item as white, elevated cards, each given
 * onEditClick, between Height(10) and Height(70).
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.Height
import common.ui.theme.white
import data.source.remote.dto.job_seeker_training.Training

@Composable
@Suppress("FunctionName")
internal fun LazyItemScope.TrailList(
    jobSeekerTraining: List<Training>,
    onEditClick: (Training) -> Unit,
) {
    Height(10)
    // Looping inside one item composes all cards together rather than lazily; an empty list leaves
    // only the two Height calls.
    jobSeekerTraining.forEachIndexed { index, training ->
        Card(
            modifier = Modifier.padding(vertical = 7.dp),
            backgroundColor = white,
            elevation = 4.dp
        ) {
            // TrainingItemContent returns a lambda that is invoked at once here, with the card's
            // zero-based position passed as index.
            TrainingItemContent(training, index, onEditClick)()
        }
    }
    Height(70)
}
