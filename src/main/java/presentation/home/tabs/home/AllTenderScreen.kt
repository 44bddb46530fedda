/*
 * Shows the tenders held in HomeTabViewModel's state on a full screen below a top bar. While
 * isLoadingTenderList is true, shimmer placeholders are shown. An empty list shows a no-tender
 * message. Otherwise each tender is drawn as a TenderItem in a padded lazy column, with "-" for
 * missing text fields and an empty list for missing documents.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.MyTopBar
import common.ui.TenderItem
import models.enums.CompleteLinkType
import models.enums.ShimmerEffectType

/**
 * Every tender the home tab loaded, drawn like the home section's single tender.
 */
@Composable
fun AllTenderScreen(
    viewModel: HomeTabViewModel,
    onBackPressed: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyTopBar(
            title = Strings.tender_eoi.getString(),
            onBackPressed = onBackPressed,
            2.dp
        )

        // Loading is checked before the list, so any tenders already in state stay hidden behind
        // the shimmer until isLoadingTenderList becomes false.
        if (viewModel.state.value.isLoadingTenderList) LoaderShimmerEffect(type = ShimmerEffectType.Tender)
        else {
            if (viewModel.state.value.tenderList.isEmpty())
                EmptyMsg(
                    Strings.no_tender_found.getString(),
                    Strings.tender_not_available_at_this_moment.getString()
                )
            else {
                LazyColumn(
                    contentPadding = PaddingValues(15.dp),
                ) {
                    // Items are looked up by index with no key, so each row is tied to its
                    // position in tenderList rather than to a tender.
                    items(viewModel.state.value.tenderList.size) { index ->
                        val tender = viewModel.state.value.tenderList[index]
                        // A null tenderLogo becomes "-" before completeLink is called, so
                        // completeLink always receives a non-null string.
                        TenderItem(
                            tender.title ?: "-",
                            tender.publishDate ?: "-",
                            tender.endDate ?: "-",
                            (tender.tenderLogo ?: "-").completeLink(CompleteLinkType.TENDER),
                            documents = tender.tenderDocs ?: emptyList()
                        )
                        // The 10-unit gap follows every tender, including the last one.
                        Height(10)
                    }
                }
            }
        }
    }
}
