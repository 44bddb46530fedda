/*
 * Renders a fixed-height tender card with a logo, a title cut to four lines, and the opening and
 * end dates side by side. Tapping the card opens a modal bottom sheet that lists the tender's
 * documents. The card and the sheet share one saved boolean: a click sets it, dismissal clears it,
 * and the sheet is composed only while it is true. Each document row has a download icon that
 * builds a full link from the document's files using the tender link type, then hands it to the
 * download helper with the captured context.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.skydoves.flexible.bottomsheet.material.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

import common.Height
import common.Width
import common.completeLink
import common.download
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Mulish
import common.ui.theme.c_1A815A
import common.ui.theme.c_306B8E
import common.ui.theme.c_4B4B4B
import common.ui.theme.c_707070_22
import common.ui.theme.c_E9E9E9
import common.ui.theme.white

import data.source.remote.dto.tender.TenderDoc

import models.enums.CompleteLinkType
import models.enums.TenderFileType

import shared.getContext

/**
 * When documents is left at its empty default, the sheet shows only the no-documents message.
 */
@Composable
fun TenderItem(
    title: String, openingDate: String, endDate: String, logo: String,
    documents: List<TenderDoc> = emptyList()
) {
    // The three fractions are the fully, intermediately and slightly expanded heights as shares of
    // the screen. Because skipSlightlyExpanded is false, the 0.15 stop stays reachable.
    val sheetState = rememberFlexibleBottomSheetState(
        flexibleSheetSize = FlexibleSheetSize(0.9f, 0.50f, 0.15f),
        isModal = true,
        skipSlightlyExpanded = false
    )
    // rememberSaveable keeps the sheet's open state through saved-instance restores such as
    // rotation, where plain remember would reset it to closed.
    var isSheetOpen by rememberSaveable { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The context is captured during composition so that the download click lambda can use it
    // later.
    val context = getContext()
    // Clip comes before background so the white fill follows the 13dp corners. Clickable comes
    // before padding so the whole card, including the 15dp vertical padding, responds to taps.
    Box(
        modifier = Modifier
            .height(150.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(13.dp))
            .background(color = white)
            .border(
                1.dp,
                color = c_E9E9E9,
                shape = RoundedCornerShape(13.dp)
            )
            .clickable{
                // This only opens the sheet; closing is handled solely by onDismissRequest below.
                isSheetOpen = true
            }
            .padding(vertical = 15.dp)
    ) {
        // The two weighted columns split the inner height 6:4. With 150dp minus 30dp of padding,
        // the title area gets 72dp and the date area 48dp.
        Column {
            Column(
                modifier = Modifier.weight(6f)
                    ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The logo string is loaded at a fixed size, so the title width does not
                    // depend on the image.
                    logo.loadImage(
                        modifier = Modifier
                            .height(57.32.dp)
                            .width(59.dp)
                    )
                    Width(7)
                    Text(
                        title,
                        color = c_306B8E,
                        style = Mulish.Bold.s13(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )
                }
            }
            Column(
                modifier = Modifier.weight(4f),
                verticalArrangement = Arrangement.Center
            ) {
                // Two equal-weight halves sit on either side of a 1dp by 33dp divider, and each
                // date is centred within its own half.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        DateItem(getString(Strings.opening_date), openingDate)
                    }
                    Box(
                        modifier = Modifier
                            .height(33.dp).width(1.dp).background(c_707070_22)
                    )
                    Row(
                        modifier = Modifier
                            .weight(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        DateItem(getString(Strings.end_date), endDate)
                    }
                }
            }
        }
        // The sheet exists in composition only while the flag is true. Dismissing it resets the
        // flag and hides the keyboard if a controller is present, since
        // LocalSoftwareKeyboardController can be null.
        if(isSheetOpen)
            FlexibleBottomSheet(
                onDismissRequest = {
                    isSheetOpen = false
                    keyboardController?.hide()
                },
                sheetState = sheetState,
                containerColor = white,
                scrimColor = Color.Black.copy(alpha = 0.32f),
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 20.dp)
            ) {
                // An empty list shows a centred message instead of an empty LazyColumn.
                if(documents.isEmpty()){
                    Text(
                        text = getString(Strings.no_document_available),
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 20.dp),
                        textAlign = TextAlign.Center
                    )
                } else {
                    LazyColumn(modifier = Modifier.padding(15.dp)){
                        // Rows are built by index, and each lambda reads documents[it] directly,
                        // so the list passed in must not change size while the sheet is shown.
                        items(documents.size){
                            // Only a file type equal to TenderFileType.DOC.id gets the article
                            // icon. Every other type, including unknown ones, falls through to the
                            // PDF icon and red tint.
                            val isDoc = documents[it].fileType == TenderFileType.DOC.id
                            Row(
                                modifier = Modifier.padding(bottom = 12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    imageVector = if(isDoc)
                                        Icons.Filled.Article
                                    else
                                        Icons.Filled.PictureAsPdf ,
                                    contentDescription = "",
                                    tint = if(isDoc)
                                        Color.Blue
                                    else
                                        Color.Red
                                )
                                Width(10)
                                // A missing document name is shown as a dash so the row still has
                                // text to fill its weighted space.
                                Text(documents[it].documentName ?: "-", modifier = Modifier.weight(1f))
                                Width(10)
                                Icon(
                                    imageVector = Icons.Filled.Download ,
                                    contentDescription = "",
                                    modifier = Modifier.clickable {
                                        // Each step uses a safe call. If files is null, or
                                        // completeLink yields null, the tap does nothing and no
                                        // download starts.
                                        documents[it].files?.completeLink(CompleteLinkType.TENDER)?.download(context)
                                    },
                                    tint = c_1A815A
                                )
                            }
                        }
                    }
                }
            }
    }
}

/**
 * Stacks a bold label over a medium-weight value, both 9-size Mulish in the same grey, centred
 * horizontally with a 2dp gap.
 */
@Composable
fun DateItem(title: String, date: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            title, color = c_4B4B4B, style = Mulish.Bold.s9()
        )
        Height(2)
        Text(
           date , color = c_4B4B4B, style = Mulish.Medium.s9()
        )
    }
}
