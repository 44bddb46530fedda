// Stands in for network.chaintech.kmp_date_time_picker.ui.datepicker.WheelDatePickerView of the kmp-date-time-picker library, which no registry serves for Android.
package network.chaintech.kmp_date_time_picker.ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import network.chaintech.kmp_date_time_picker.utils.DateTimePickerView
import network.chaintech.kmp_date_time_picker.utils.SelectorProperties
import network.chaintech.kmp_date_time_picker.utils.WheelPickerDefaults

/**
 * While [showDatePicker] is true, a dialog with a title, a Done label and three wheels (day,
 * month, year) of [rowCount] visible rows that start at [defaultDate]. Done hands the chosen date
 * to [onDoneClick]; a tap outside or back calls [onDismiss].
 */
@Composable
fun WheelDatePickerView(
    showDatePicker: Boolean = false,
    title: String = "Due Date",
    doneLabel: String = "Done",
    titleStyle: TextStyle = TextStyle(),
    doneLabelStyle: TextStyle = TextStyle(),
    doneLabelColor: Color = Color(0xFF007AFF),
    rowCount: Int = 3,
    height: Dp = 170.dp,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    dateTextSize: TextStyle = TextStyle(),
    modifier: Modifier = Modifier,
    defaultDate: LocalDate,
    shape: Shape = RoundedCornerShape(10.dp),
    containerDimen: DateTimePickerView = DateTimePickerView.DIALOG_VIEW,
    dragHandle: @Composable () -> Unit = {},
    onDoneClick: (LocalDate) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    if (!showDatePicker) return
    // containerDimen is ignored here, so the picker always opens in a Dialog, while the library
    // shows a bottom sheet for BOTTOM_SHEET_VIEW.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = shape) {
            Column(modifier = modifier) {
                dragHandle()
                val years = (defaultDate.year - 100)..(defaultDate.year + 100)
                val day = wheelState(defaultDate.dayOfMonth - 1)
                val month = wheelState(defaultDate.monthNumber - 1)
                val year = wheelState(defaultDate.year - years.first)
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, style = titleStyle, modifier = Modifier.weight(1f))
                    Text(
                        doneLabel,
                        style = doneLabelStyle.copy(color = doneLabelStyle.color.takeOrElse { doneLabelColor }),
                        modifier = Modifier.clickable {
                            val y = years.first + year.selected
                            val m = month.selected + 1
                            onDoneClick(LocalDate(y, m, minOf(day.selected + 1, daysIn(y, m))))
                        },
                    )
                }
                Row(Modifier.fillMaxWidth().height(height)) {
                    val days = daysIn(years.first + year.selected, month.selected + 1)
                    Wheel(day, (1..days).map { "$it" }, rowCount, height, selectorProperties, dateTextSize, Modifier.weight(1f))
                    Wheel(month, Month.entries.map { it.name.lowercase().replaceFirstChar(Char::uppercase).take(3) }, rowCount, height, selectorProperties, dateTextSize, Modifier.weight(1f))
                    Wheel(year, years.map { "$it" }, rowCount, height, selectorProperties, dateTextSize, Modifier.weight(1f))
                }
            }
        }
    }
}

private class WheelState(val list: androidx.compose.foundation.lazy.LazyListState) {
    /** The row in the middle of the wheel. */
    val selected by derivedStateOf {
        list.firstVisibleItemIndex + if (list.firstVisibleItemScrollOffset > (list.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0) / 2) 1 else 0
    }
}

@Composable
private fun wheelState(initial: Int) = rememberLazyListState(initial).let { remember(it) { WheelState(it) } }

@Composable
private fun Wheel(
    state: WheelState,
    items: List<String>,
    rowCount: Int,
    height: Dp,
    selectorProperties: SelectorProperties,
    textStyle: TextStyle,
    modifier: Modifier,
) {
    val rowHeight = height / rowCount
    val scope = rememberCoroutineScope()
    // A wheel whose rows shrank (days of a shorter month) keeps its choice within the list.
    LaunchedEffect(items.size) { if (state.selected > items.lastIndex) state.list.scrollToItem(items.lastIndex) }
    Box(modifier, contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().height(rowHeight).background(selectorProperties.color, RoundedCornerShape(8.dp)))
        LazyColumn(
            state = state.list,
            flingBehavior = rememberSnapFlingBehavior(state.list),
            contentPadding = PaddingValues(vertical = rowHeight * (rowCount / 2)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(items.size) { index ->
                Box(
                    Modifier.height(rowHeight).fillMaxWidth().clickable { scope.launch { state.list.animateScrollToItem(index) } },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(items[index], style = textStyle, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

private fun daysIn(year: Int, month: Int): Int =
    if (month == 12) 31 else (LocalDate(year, month + 1, 1).toEpochDays() - LocalDate(year, month, 1).toEpochDays()).toInt()
