/*
 * Shows a text field that opens a wheel date picker dialog and reports the chosen date back as a
 * string. The field displays the caller's value. Tapping the field sets the local showDatePicker
 * flag, which the dialog reads, and Done or dismiss clears it again. The value string is parsed
 * into the dialog's starting date, and the picked date goes back through onValueChange, so the
 * caller holds the actual value.
 */
package common.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.ui.theme.C_007456

import kotlinx.datetime.LocalDate

import models.Message

import network.chaintech.kmp_date_time_picker.ui.datepicker.WheelDatePickerView
import network.chaintech.kmp_date_time_picker.utils.DateTimePickerView
import network.chaintech.kmp_date_time_picker.utils.WheelPickerDefaults
import network.chaintech.kmp_date_time_picker.utils.now

@Composable
fun MyDatePicker(
    label: String = "",
    value: String = "",
    message: Message? = null,
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = false,
    isReadOnly: Boolean = false,
    isRequired: Boolean = false,
    placeholder: String = "",
    errorMessage: String = "",
) {
    // This flag is local UI state kept with remember rather than rememberSaveable, so it does not
    // survive a configuration change.
    var showDatePicker by remember { mutableStateOf(false) }

    // The value is expected in "yyyy-MM-dd" form
    val date = if (value.isNotEmpty()) {
        // The three dash-separated parts are read as year, month and day, in that order. A
        // non-numeric part, or fewer than three parts, makes this throw.
        LocalDate(
            value.split("-")[0].toInt(),
            value.split("-")[1].toInt(),
            value.split("-")[2].toInt()
        )
    } else {
        // With an empty value the dialog starts at today's date, while the field itself still
        // shows empty.
        LocalDate.now()
    }

    // Done passes the picked LocalDate to onValueChange as its string form. For kotlinx-datetime
    // that string is ISO yyyy-MM-dd, so it parses back in the code above. Both Done and dismiss
    // close the dialog.
    WheelDatePickerView(
        showDatePicker = showDatePicker,
        title = "Select Date",
        doneLabel = "Done",
        titleStyle = TextStyle(
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        ),
        doneLabelStyle = TextStyle(
            color = C_007456,
            fontSize = 16.sp,
            fontWeight = FontWeight(600)
        ),
        doneLabelColor = Color(0xFF007AFF),
        rowCount = 5,
        height = 180.dp,
        selectorProperties = WheelPickerDefaults.selectorProperties(
            color = Color.LightGray
        ),
        dateTextSize = TextStyle(fontWeight = FontWeight(600)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 22.dp, bottom = 26.dp),
        defaultDate = date,
        shape = RoundedCornerShape(18.dp),
        containerDimen = DateTimePickerView.DIALOG_VIEW,
        dragHandle = {},
        onDoneClick = {
            onValueChange("$it")
            showDatePicker = false
        },
        onDismiss = { showDatePicker = false }
    )

    // Typing is ignored, so the value changes only through the dialog or the clear action. A tap
    // opens the dialog unless isReadOnly is set.
    ProfileTextField(
        label = label,
        value = value,
        message = message,
        onValueChange = {},
        isReadOnly = isReadOnly,
        isRequired = isRequired,
        onTextFieldClick = { if(!isReadOnly)showDatePicker = true },
        onClear = if (value.isNotEmpty()) {
            {
                onValueChange("")
            }
        } else {
            // When the value is empty, no clear action is passed.
            null
        }
    )
}
