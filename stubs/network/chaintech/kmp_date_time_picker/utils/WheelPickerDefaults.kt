// Stands in for network.chaintech.kmp_date_time_picker.utils (WheelPickerDefaults, SelectorProperties, DateTimePickerView, LocalDate.Companion.now) of the kmp-date-time-picker library, which no registry serves for Android.
package network.chaintech.kmp_date_time_picker.utils

import androidx.compose.ui.graphics.Color
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/** The band behind the selected row of each wheel. */
class SelectorProperties(val color: Color)

object WheelPickerDefaults {
    fun selectorProperties(color: Color = Color.LightGray) = SelectorProperties(color)
}

/** Where the picker is shown; a dialog is the only form here. */
enum class DateTimePickerView { DIALOG_VIEW }

/** Today in the device's time zone. */
fun LocalDate.Companion.now(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
