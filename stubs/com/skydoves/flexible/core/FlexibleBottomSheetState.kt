// Stands in for com.skydoves.flexible.core (FlexibleSheetSize, FlexibleBottomSheetState, rememberFlexibleBottomSheetState) of the flexible-bottomsheet library, which no registry serves for Android.
package com.skydoves.flexible.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

/** Sheet heights as fractions of the screen height. */
class FlexibleSheetSize(
    val fullyExpanded: Float = 1.0f,
    val intermediatelyExpanded: Float = 0.5f,
    val slightlyExpanded: Float = 0.25f,
)

/**
 * The sizes a sheet may take, from the tallest; [height] is the current one. Fully expanded is
 * never skipped.
 */
class FlexibleBottomSheetState(
    val flexibleSheetSize: FlexibleSheetSize,
    val isModal: Boolean,
    skipSlightlyExpanded: Boolean,
    skipIntermediatelyExpanded: Boolean,
    startFullyExpanded: Boolean,
) {
    val sizes: List<Float> = listOfNotNull(
        flexibleSheetSize.fullyExpanded,
        flexibleSheetSize.intermediatelyExpanded.takeUnless { skipIntermediatelyExpanded },
        flexibleSheetSize.slightlyExpanded.takeUnless { skipSlightlyExpanded },
    )

    /** A sheet opens at its second size (intermediately expanded unless skipped), or fully expanded if asked to. */
    val height = mutableFloatStateOf(if (startFullyExpanded) sizes.first() else sizes.getOrElse(1) { sizes.first() })
}

/** savedStateOfExpanded = true opens the sheet fully expanded. */
@Composable
fun rememberFlexibleBottomSheetState(
    skipSlightlyExpanded: Boolean = true,
    skipIntermediatelyExpanded: Boolean = false,
    isModal: Boolean = false,
    flexibleSheetSize: FlexibleSheetSize = FlexibleSheetSize(),
    savedStateOfExpanded: Boolean = false,
): FlexibleBottomSheetState = remember(skipSlightlyExpanded, skipIntermediatelyExpanded, isModal, savedStateOfExpanded,
    flexibleSheetSize.fullyExpanded, flexibleSheetSize.intermediatelyExpanded, flexibleSheetSize.slightlyExpanded) {
    FlexibleBottomSheetState(flexibleSheetSize, isModal, skipSlightlyExpanded, skipIntermediatelyExpanded, savedStateOfExpanded)
}
