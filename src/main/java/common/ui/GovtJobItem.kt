/*
 * Draws a fixed-height, rounded, clickable card for one government job. The top section shows the
 * organisation logo, the job title and the organisation name. The bottom section shows the job ID
 * and the vacancy, either as a labelled pill or with the view count and icons, chosen by
 * showViewCount. The vacancy text is normalised once before layout and then used by whichever
 * branch is drawn.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import common.Width
import common.completeLink
import common.formatZeroDigit
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.theme.C_E9E9E9
import common.ui.theme.C_EEEDD8
import common.ui.theme.C_F5ECFF
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white
import common.utils.UiText

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob

import models.Message

@Composable
fun GovtJobItem(jobItem: GovtJob, onItemClick: () -> Unit, showViewCount: Boolean = false) {
    // A null vacancy and an empty one both end up as "0", so the vacancy text always has a value.
    var vacancy = jobItem.vacancy ?: "0"
    if (vacancy.isNullOrEmpty()) vacancy = "0"
    // Purely numeric vacancies are reformatted for display
    if (vacancy.all { it.isDigit() }) {
        // The vacancy is only parsed when every character is a digit, so a value such as "05" is
        // passed on as 5, while text like "10-12" is shown unchanged.
        vacancy = vacancy.toInt().formatZeroDigit()
    }
    // clip comes before background, border and clickable, so the fill and the touch ripple both
    // stay inside the 10dp rounded corners.
    Box(
        modifier = Modifier
            .height(140.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(white)
            .border(width = 1.dp, color = C_E9E9E9, shape = RoundedCornerShape(10.dp))
            .clickable {
                // The whole card is the tap target, and the callback gets no arguments, so the
                // caller must already know which job it belongs to.
                onItemClick()
            },
    ) {
        // The weighted children below share the 140dp height left after the divider, split 6:4,
        // which is about 83dp for the header and 56dp for the footer.
        Column(
            modifier = Modifier
        ) {

            Column(
                modifier = Modifier
                    .weight(6f)
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .height(44.dp)
                            .width(50.dp)
                            .border(
                                width = 1.dp,
                                color = C_E9E9E9,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(7.dp),
                    ) {
                        // If the organisation or its logo is null, an empty string goes through
                        // completeLink and loadImage rather than skipping the image.
                        val logoUrl: String = jobItem.jobUtilitiesGovtorganization?.logo.orEmpty()
                        logoUrl.completeLink().loadImage()
                    }

                    Width(15)

                    // The Box inside has the only weight in this Row, so it takes all the width
                    // left after the logo and the 15-unit gap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(9f),
                        ) {

                            Column(

                            ) {
                                // Message gets two candidates: jobTitleBn, falling back to
                                // jobTitle and then "-", and jobTitle, falling back to "-". UiText
                                // chooses between them when asString is called.
                                Text(
                                    text = UiText.DynamicString(
                                        Message(
                                            jobItem.jobTitleBn ?: jobItem.jobTitle ?: "-",
                                            jobItem.jobTitle ?: "-",
                                        )
                                    ).asString(),
                                    color = black,
                                    style = Mulish.Bold.s14(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )

                                // The organisation name uses the same fallback chain as the title,
                                // so a missing organisation shows "-" in both slots.
                                Text(
                                    text = UiText.DynamicString(
                                        Message(
                                            jobItem.jobUtilitiesGovtorganization?.nameBn
                                                ?: jobItem.jobUtilitiesGovtorganization?.name ?: "-",
                                            jobItem.jobUtilitiesGovtorganization?.name ?: "-",
                                        )
                                    ).asString(),
                                    color = black,
                                    style = Mulish.Regular.s12(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )
                            }
                        }

                    }

                }

            }

            Divider(
                color = C_E9E9E9,
            )

            Column(
                modifier = Modifier
                    .weight(4f)
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The job ID pill is always shown and its label comes from the Strings
                    // resource. The vacancy pill in the else branch uses the same shape and
                    // padding with a different colour.
                    Box(
                        modifier = Modifier
                            .background(C_EEEDD8, RoundedCornerShape(15.dp))
                            .padding(horizontal = 22.dp, vertical = 9.dp)

                    ) {
                        Text(
                            text = getString(Strings.job_id) + ": " + jobItem.jobId.toString(),
                            style = Mulish.Bold.s10(),
                        )
                    }
                    // This spacer has the only weight in the Row, so it pushes the view-count
                    // group or the vacancy pill to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // showViewCount defaults to false, so callers that leave it out get the plain
                    // vacancy pill instead of the view-count and vacancy icons.
                    if (showViewCount) {
                        Icon(
                            imageVector = Icons.Filled.Visibility,
                            contentDescription = "Back",
                            modifier = Modifier.size(18.dp),
                            tint = Color.Gray
                        )

                        Width(7)

                        Text(
                            text = (jobItem.viewCount ?: 0).toString(),
                            color = black,
                            style = Mulish.Bold.s14(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        Width(21)

                        Icon(
                            imageVector = Icons.Filled.Groups,
                            contentDescription = "Back",
                            modifier = Modifier.size(20.dp),
                            tint = Color.Gray
                        )

                        Width(7)

                        // This branch shows the normalised vacancy next to the groups icon without
                        // a label. The else branch shows it with the vacancy label.
                        Text(
                            text = vacancy,
                            color = black,
                            style = Mulish.Bold.s14(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                    } else {
                        Box(
                            modifier = Modifier
                                .background(C_F5ECFF, RoundedCornerShape(15.dp))
                                .padding(horizontal = 22.dp, vertical = 9.dp)

                        ) {
                            Text(
                                text = getString(Strings.vacancy) + ": " + vacancy,
                                style = Mulish.Bold.s10(),
                            )
                        }
                    }

                }
            }
        }
    }
}
