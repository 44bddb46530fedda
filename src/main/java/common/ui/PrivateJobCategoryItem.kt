/*
 * Draws a fixed-size, clickable card for one private job category, with its icon above a centered
 * label of the name and job count. A tap anywhere on the card calls onItemClick, which takes no
 * arguments, so the caller must capture which category was tapped.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.completeLink
import common.loadImage
import common.ui.theme.Mulish
import common.ui.theme.c_242424
import common.ui.theme.white
import common.utils.UiText

import domain.model.private_job.PrivateJobCategory

import models.Message

@Composable
fun PrivateJobCategoryItem(onItemClick: () -> Unit, category: PrivateJobCategory) {

    // Both nameBn and name are passed in, and UiText decides which one to show.
    val name = UiText.DynamicString(Message(category.nameBn, category.name)).asString()

    // The card is fixed at 111 by 80 dp, so the label gets 97 dp of width once the 7 dp padding on
    // each side is taken off.
    Box(
        modifier = Modifier
            .width(111.dp)
            .height(80.dp)
            .shadow(
                elevation = 5.dp
            )
            .background(white, shape = RoundedCornerShape(5.dp))
            .clickable {
                onItemClick()
            },
        contentAlignment = Alignment.TopEnd
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 7.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Weights 6 and 5 split the 80 dp height into about 43.6 dp for the icon and 36.4 dp
            // for the text, and the bottom and top alignments make the two meet at the split.
            Box(
                modifier = Modifier.weight(6f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The icon value goes through completeLink before loadImage draws it at 40 by 40
                // dp.
                category.icon.completeLink().loadImage(
                    Modifier.height(40.dp).width(40.dp))

            }
            Box(
                modifier = Modifier.weight(5f),
                contentAlignment = Alignment.TopCenter
            ){
                // The count follows the name with no space, so a name of Sales with 12 jobs shows
                // as Sales(12).
                Text(
                    textAlign = TextAlign.Center,
                    text = name + "(${category.totalJob})",
                    color = c_242424,
                    style = Mulish.SemiBold.s10()
                )
            }
        }
    }
}
