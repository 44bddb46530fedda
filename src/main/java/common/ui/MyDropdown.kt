/*
 * Renders a labelled single-choice dropdown field whose options are maps read through their "id"
 * and "displayName" keys. The caller owns the selection: the field shows whichever item matches
 * selectedId, and a tap on a menu item only reports the parsed id through onItemSelect, so the
 * caller must pass that id back for the shown text to change. The box's measured size is kept in
 * state and reused as the menu's width, and an optional message is drawn in red underneath.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish
import common.ui.theme.Poppins
import common.ui.theme.black
import common.ui.theme.c_777777
import common.ui.theme.c_FAFAFA
import models.Message

/**
 * Each entry in items needs an "id" that parses as an Int through its string form and a
 * "displayName" that is a String, or building the menu throws.
 */
@Composable
fun ProfileDropdown(
    items: List<Map<String, Any>> = emptyList(),
    selectedId: Any? = -1,
    label: String = "",
    placeholder: String = Strings.select_an_option.getString(),
    onItemSelect: (Int) -> Unit,
    message: Message? = null,
    readOnly: Boolean = false,
    required : Boolean = false,
    onClick : (()->Unit)? = null,
){
    var expanded by remember { mutableStateOf(false) }
    // This local is set from selectedId again on every recomposition, so the text shown always
    // follows the parameter.
    var selected_ID: Any? = selectedId
    // Matching uses equals on the raw values, so an id stored as the String "3" does not match a
    // selectedId of Int 3; no match, as with the default -1 or an empty list, falls back to the
    // placeholder.
    val selectedItem = items.find { it["id"] == selected_ID }
    val displayName = selectedItem?.get("displayName") ?: placeholder
    // Starts at Size.Zero, so the menu width is 0.dp until the box has been laid out once.
    var dropdownSize by remember { mutableStateOf(Size.Zero) }

    Column() {
        Row(verticalAlignment = Alignment.Top) {
            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = label,
                color = c_777777,
                style = Mulish.Regular.s12()
            )
            if (required) {
                Text(
                    modifier = Modifier.padding(start = 1.dp),
                    text = "*",
                    color = Color.Red,
                    style = Mulish.Regular.s12()
                )
            }
        }

        Height(5)

        Box(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(13.dp))
                .padding(horizontal = 15.dp)
                .background(c_FAFAFA, RoundedCornerShape(13.dp))
                .clickable {
                    // readOnly only stops the menu from opening; onClick still runs on every tap.
                    if (!readOnly) {
                        expanded = true
                    }
                    onClick?.let {
                        it()
                    }
                }
                .onGloballyPositioned {
                    // The size is in pixels and is converted to dp where the menu width is set.
                    coordinate->
                    dropdownSize =coordinate.size.toSize()
                },
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The text is grey whenever it equals the placeholder, which also happens if an
                // item's displayName is the same text.
                Text(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    text = displayName.toString(),
                    color = if (displayName == placeholder) c_777777 else black,
                    style = Mulish.Medium.s14()
                )
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "dropdown_arrow_icon",
                    modifier = Modifier.padding(end = 7.dp),
                    tint = c_777777
                )
            }

        // The menu sits inside the Box and is anchored to it; for example, 720 px at density 2
        // gives a width of 360.dp.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { if (!readOnly) expanded = false },
            modifier = Modifier
                .width(with(LocalDensity.current){dropdownSize.width.toDp()})
                .background(Color.White)
        ) {
            // The id goes through toString and toInt, so 7 and "7" both give 7, while a missing
            // key becomes "null" and throws NumberFormatException.
            items.forEach { item ->
                val itemId = item["id"].toString().toInt()
                // A displayName that is not a String throws ClassCastException here.
                val itemName = item["displayName"] as String
                DropdownMenuItem(
                    onClick = {
                        selected_ID = itemId
                        if (!readOnly) expanded = false
                        onItemSelect(itemId)
                    },
                ) {
                    Text(itemName)
                }
            }
        }
    }

        // Only the message's bn text is shown, in red below the field, followed by extra space.
        if (message != null) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 15.dp),
                text = message.bn,
                color = Color.Red,
                style = Poppins.Medium.s10()
            )
            Height(5)
        }
    }
}
