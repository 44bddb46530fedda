/*
 * Renders one hot-job entry from a PrivateHotJob as a fixed-height, clickable white card, with the
 * company logo stacked above the company name. The logo path goes through completeLink and then
 * loadImage. The name is built into a Message and wrapped in UiText.DynamicString, and asString
 * turns that into the text shown.
 */
package common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import common.completeLink
import common.loadImage
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white
import common.utils.UiText

import data.source.remote.dto.recruiter_hot_job.PrivateHotJob

import models.Message

@Composable
fun RecruiterJobItem(privateHotJob: PrivateHotJob, onItemClick: () -> Unit) {
    // A tap anywhere on the card calls onItemClick, and the height stays at 101.dp however long
    // the name is.
    Card(
        modifier = Modifier
            .height(101.dp)
            .fillMaxWidth()
            .clickable(
                onClick = onItemClick
            ), backgroundColor = white,
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When logo is null or completeLink() gives null, no image is drawn.
            privateHotJob.logo?.completeLink()?.loadImage(
                    modifier = Modifier.size(30.dp)
                )

            // This spacer and the one after the name share the leftover height equally, so the
            // name sits midway between the logo and the card's bottom padding.
            Spacer(modifier = Modifier.weight(1f))

            // The bn text falls back to companyName and then to "-". For example, companyNameBn
            // null with companyName "X" gives bn "X" and en "X". A long name is cut to two lines
            // with an ellipsis.
            Text(
                text = UiText.DynamicString(
                    Message(
                        bn = privateHotJob.companyNameBn
                            ?: privateHotJob.companyName
                            ?: "-", en = privateHotJob.companyName ?: "-"
                    )
                ).asString(),
                color = black,
                style = Mulish.Regular.s14(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
