/*
 * Returns tomorrow's date in the default time zone as yyyy-MM-dd text, and Calendar rolls the
 * month and year over.
 */
package shared

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateTimeUtils {
    fun getTomorrowDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format.format(calendar.time)
    }
}
