/*
 * Renders a job seeker's references as a stack of white, raised cards, each wrapping a
 * ReferenceItem given the reference, its position and the edit callback.
 */
package presentation.profile.other_details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.white

import data.source.remote.dto.job_seeker_references.Reference

class ReferenceCardsItem(
  private val jobSeekerReferences: List<Reference>,
  private val onEditClick: (Reference) -> Unit,

  ) {

  // Content of the list item: one card per reference, each with its index
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    // Adds a gap of 10 above the first card.
    Height(10)
    // withIndex numbers from zero, so the first card gets 0; an empty list emits only the gap.
    for((i, reference) in jobSeekerReferences.withIndex()) {
      Card(
        modifier = Modifier.padding(vertical = 7.dp),
        backgroundColor = white,
        elevation = 4.dp,
      ) {
        ReferenceItem(reference, i, onEditClick)
      }
    }
  }
}
