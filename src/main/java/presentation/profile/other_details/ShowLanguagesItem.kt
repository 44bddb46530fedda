/*
 * Emits a 10 gap once, then one Card per language in list order, so an empty list leaves only the
 * gap. In each card a header row holds the name and the circled edit icon. A divider and a 9 gap
 * follow, then four LanguageItem calls, one per skill.
 */
package presentation.profile.other_details

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.ui.theme.C_929292
import common.ui.theme.Mulish
import common.ui.theme.white

import data.source.remote.dto.job_seeker_language.Language

/**
 * One card per language, all inside the caller's single lazy item: the name with an edit button
 * that hands the language to onEditClick, then its four levels.
 */
@Composable
fun ShowLanguagesItem(jobSeekerLanguage: List<Language>, onEditClick: (Language) -> Unit) {
    Height(10)
    // The edit lambda below captures this loop's language, so each card reports its own item.
    jobSeekerLanguage.forEach { language ->
        Card(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 7.dp),
            backgroundColor = white,
            elevation = 4.dp,
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 7.dp, bottom = 9.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null name shows as "-".
                    Text(text = language.name ?: "-", style = Mulish.Bold.s16())
                    Spacer(modifier = Modifier.weight(1f))
                    // The modifier order builds the button: a 5.dp margin, then the gray circle
                    // border, then a click area inside the circle, then 5.dp inner padding around
                    // a 20.dp box whose 3.dp padding leaves a 14.dp glyph. The circle is 30.dp
                    // across, and all of it is clickable.
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(5.dp)
                            .border(width = 1.dp, color = C_929292, shape = CircleShape)
                            .clickable { onEditClick(language) }
                            .padding(5.dp)
                            .size(20.dp)
                            .padding(3.dp),
                        tint = Color.Black
                    )
                }
                Divider()
                Height(9)
                // Each level that is null is passed to LanguageItem as 0.
                LanguageItem("Reading", language.reareading ?: 0)
                LanguageItem("Writing", language.writing ?: 0)
                LanguageItem("Listening", language.listening ?: 0)
                LanguageItem("Speaking", language.speaking ?: 0)
            }
        }
    }
}
