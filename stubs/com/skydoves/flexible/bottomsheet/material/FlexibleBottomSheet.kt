// Stands in for com.skydoves.flexible.bottomsheet.material.FlexibleBottomSheet of the flexible-bottomsheet library (Compose material flavour), which no registry serves for Android.
package com.skydoves.flexible.bottomsheet.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.skydoves.flexible.core.FlexibleBottomSheetState

/**
 * A bottom sheet in its own window at the bottom of the screen, as tall as the state's current
 * size. A modal sheet lies over a scrim; a tap on the scrim or back calls [onDismissRequest].
 * Dragging the sheet moves it to the nearest size; dragged below half its smallest size it asks
 * to be dismissed.
 */
@Composable
fun FlexibleBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: FlexibleBottomSheetState,
    containerColor: Color = MaterialTheme.colors.surface,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable ColumnScope.() -> Unit,
) {
    Popup(
        popupPositionProvider = BottomOfWindow,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        BoxWithConstraints(
            modifier = if (sheetState.isModal) Modifier.fillMaxSize() else Modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            val screenHeightPx = with(LocalDensity.current) { maxHeight.toPx() }
            if (sheetState.isModal) {
                Box(
                    Modifier.matchParentSize().background(scrimColor).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismissRequest,
                    )
                )
            }
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight * sheetState.height.floatValue)
                    .draggable(
                        state = rememberDraggableState { delta ->
                            sheetState.height.floatValue =
                                (sheetState.height.floatValue - delta / screenHeightPx).coerceIn(0f, sheetState.sizes.first())
                        },
                        orientation = Orientation.Vertical,
                        onDragStopped = {
                            val height = sheetState.height.floatValue
                            if (height < sheetState.sizes.last() / 2) {
                                // Below half the smallest size, e.g. under 0.25 with the default
                                // sizes [1.0, 0.5], the height is reset at once and dismissal is
                                // asked for, with no slide-out as the library animates.
                                sheetState.height.floatValue = sheetState.sizes.last()
                                onDismissRequest()
                            } else {
                                // Release snaps straight to the nearest size, e.g. 0.6 of the
                                // screen with sizes [1.0, 0.5] goes to 0.5 (0.1 away against 0.4);
                                // the library animates the sheet there instead.
                                sheetState.height.floatValue = sheetState.sizes.minBy { kotlin.math.abs(it - height) }
                            }
                        },
                    )
                    .then(modifier),
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                color = containerColor,
            ) {
                Column(content = content)
            }
        }
    }
}

private object BottomOfWindow : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset(0, windowSize.height - popupContentSize.height)
}
