/*
 * Renders one private-job entry as a fixed-height rounded card that calls onItemClick when tapped.
 * The top part shows the recruiter logo beside the job title and company name. The bottom part
 * shows the published date and the deadline side by side. Missing fields fall back to "-", and
 * each date string is cut at its first "T" so that only the date part shows.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.Width
import common.completeLink
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.theme.C_007456
import common.ui.theme.C_007456_20
import common.ui.theme.C_E9E9E9
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white
import common.utils.UiText
import data.source.remote.dto.private_job.jobs_by_category_id.PrivateJob
import models.Message

/**
 * Holds no state of its own, so the card is redrawn from privateJob alone; onItemClick takes no
 * arguments, so the caller must capture which job was tapped.
 */
@Composable
fun PrivateJobItem(
    privateJob: PrivateJob, onItemClick: () -> Unit
) {
    // clip comes before background and clickable, so both the fill and the tap ripple stay inside
    // the 10.dp rounded corners; the border is drawn with the same shape so its outline lines up
    // with the clip.
    Box(
        modifier = Modifier
            .height(140.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(white)
            .border(1.dp, C_E9E9E9, RoundedCornerShape(10.dp))
            .clickable {
                onItemClick()
            }
    ) {
        Column {
            // The weights 6f here and 4f on the lower Column split the card's height left over
            // after the divider about 60:40 between the header and the date row.
            Column(
                modifier = Modifier
                    .weight(6f)
                    .padding(15.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A missing recruiter profile or logo is not skipped: an empty string still
                    // goes through completeLink and loadImage.
                    Box(
                        modifier = Modifier
                            .height(44.dp)
                            .width(50.dp)
                            .border(1.dp, C_E9E9E9, RoundedCornerShape(8.dp))
                            .padding(7.dp)
                    ) {
                        (privateJob.recruiterProfile?.logo ?: "").completeLink().loadImage(modifier = Modifier.align(Alignment.Center))

                    }

                    Width(15)

                    // This Box is the only weighted child in the Row, so it takes all the width
                    // left after the logo box and the spacers, whatever the weight value is.
                    Box(modifier = Modifier.weight(9f)){
                        Column {
                            // Both arguments to Message fall back to "-": the first tries
                            // jobTitleBn and then jobTitle, the second uses jobTitle only. Long
                            // titles are cut to two lines with an ellipsis.
                            Text(
                                text = UiText.DynamicString(
                                    Message(
                                        privateJob.jobTitleBn ?: privateJob.jobTitle ?: "-",
                                        privateJob.jobTitle ?: "-"
                                    )
                                ).asString(),
                                color = black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = Mulish.Bold.s14()
                            )

                            // Uses the same two-value fallback as the title, built from the
                            // recruiter's companyNameBn and companyName; a null recruiterProfile
                            // gives "-" for both.
                            Text(
                                text = UiText.DynamicString(
                                    Message(
                                        privateJob.recruiterProfile?.companyNameBn ?: privateJob.recruiterProfile?.companyName ?: "-",
                                        privateJob.recruiterProfile?.companyName ?: "-"
                                    )
                                ).asString(),
                                color = black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = Mulish.Regular.s12()
                            )
                        }
                    }

                    Width(7)
                }
            }

            Divider(color = C_E9E9E9)

            // verticalArrangement Center keeps the date row vertically centred within its 40%
            // share of the height.
            Column(
                modifier = Modifier
                    .weight(4f),
                verticalArrangement = Arrangement.Center
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    // Both date boxes have weight 1f, so each gets half the width; the 22.dp
                    // horizontal padding is applied inside that half.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 22.dp)
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            Box(
                                modifier = Modifier
                                    .background(C_007456_20, CircleShape)
                                    .padding(5.dp)
                            ) {
                                // contentDescription is null, so accessibility services treat the
                                // calendar icon as decorative and skip it.
                                Icon(
                                    imageVector = Icons.Default.CalendarMonth,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = C_007456
                                )

                            }

                            Width(7)

                            // The label and the date sit on two lines. split("T").first() keeps
                            // the text before the first "T", e.g. "YYYY-MM-DDThh:mm" becomes
                            // "YYYY-MM-DD". A string without "T" is shown whole, and because split
                            // always returns at least one element, first() cannot throw.
                            Text(
                                text = getString(Strings.published_date) + "\n" + (privateJob.publishedDate
                                    ?: "-").split("T").first(),
                                style = Mulish.Bold.s10()
                            )
                        }

                    }

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 22.dp)
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            Box(
                                modifier = Modifier
                                    .background(C_007456_20, CircleShape)
                                    .padding(5.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Default.CalendarMonth,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = C_007456
                                )

                            }

                            Width(7)

                            // Uses the same date trimming and "-" fallback as the published date,
                            // applied to deadlineDate.
                            Text(
                                text = getString(Strings.deadline) + "\n" + (privateJob.deadlineDate
                                    ?: "-").split("T").first(),
                                style = Mulish.Bold.s10()
                            )
                        }

                    }

                }
            }
        }
    }

}
