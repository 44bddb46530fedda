/*
 * Reports a press on the shared interaction source, then opens a context menu by writing
 * caller-owned states for its visibility and anchor.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpOffset

class PressGestureHandler(
    private val interactionSource: MutableInteractionSource,
    private val isContextMenuVisible: MutableState<Boolean>,
    private val pressOffset: MutableState<DpOffset>
) {
    // Emits the press, waits for its end, then opens the context menu at the press position.
    suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
        val press = PressInteraction.Press(offset)
        interactionSource.emit(press)
        // The returned Boolean is not checked, so Release and the menu also follow a canceled
        // press.
        scope.tryAwaitRelease()
        interactionSource.emit(PressInteraction.Release(press))
        isContextMenuVisible.value = true
        // PressGestureScope is a Density, so toDp converts the pixel offset with the screen
        // density.
        pressOffset.value = with(scope) { DpOffset(offset.x.toDp(), offset.y.toDp()) }
    }
}
