package presentation.home.tabs.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.SectionTitle
import common.ui.TenderItem
import data.source.remote.dto.tender.Tender
import data.source.remote.dto.youtube.form_admin_panel.BlogVideoPost
import models.enums.CompleteLinkType
import models.enums.ShimmerEffectType
import presentation.home.tabs.advanced_search.AdvancedSearchEvent
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel
import shared.LaunchYouTubeVideo

@Composable
fun Tender(
    navigateToTender: () -> Unit,
    isLoading: Boolean,
    tenders: List<Tender>
) {
    Column(modifier = Modifier.padding(top = 15.dp)) {
        SectionTitle(Strings.tender_eoi.getString(), onViewMoreClick = {
            navigateToTender()
        })
        Height(7)

        // The loading state takes precedence, so the empty message appears only after loading has
        // finished.
        if (isLoading) LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)
        else {
            if (tenders.isEmpty())
                EmptyMsg(
                    Strings.no_tender_found.getString(),
                    Strings.tender_not_available_at_this_moment.getString()
                )
            else {
                Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                    // Only the first tender is shown, and only when the list is non-empty. A
                    // missing text field is shown as "-". A missing logo also becomes "-", which
                    // still goes through completeLink.
                    TenderItem(
                        tenders.first().title ?: "-",
                        tenders.first().publishDate ?: "-",
                        tenders.first().endDate ?: "-",
                        (tenders.first().tenderLogo ?: "-").completeLink(CompleteLinkType.TENDER),
                        tenderDocs = tenders.first().tenderDocs ?: emptyList()
                    )
                }
            }

        }
    }
}

/**
 * Active advanced search tab and search button click
 */
private fun activeAdvancedSearchTapAndSearch(
    navigateToAdvancedSearchTab: () -> Unit,
    advancedSearchViewModel: AdvancedSearchViewModel
) {
    // The tab switch is requested before the filter submit event is sent to the view model.
    navigateToAdvancedSearchTab()
    advancedSearchViewModel.onEvent(AdvancedSearchEvent.ApplyFilterSubmit)
}

@Composable
fun YoutubeVideos(
    isLoading: Boolean,
    videos: List<BlogVideoPost>
) {
    // This holds the URL to open. While it is non-empty, the video launch runs during composition.
    var selectedUrl by remember { mutableStateOf("") }

    if (selectedUrl.isNotEmpty()) {
        LaunchYouTubeVideo(selectedUrl)
        // Clearing the URL right after the launch stops later recompositions from opening the same
        // video again.
        selectedUrl = ""
    }

    Column(modifier = Modifier.padding(top = 15.dp)) {
        SectionTitle(
            title = Strings.teletalk_pathshala.getString(),
            showViewMore = false,
            onViewMoreClick = {}
        )
        Height(7)

        if (isLoading) LoaderShimmerEffect(type = ShimmerEffectType.GovtJob)
        else {
            if (videos.isEmpty())
                EmptyMsg(
                    Strings.no_video_found.getString(),
                    Strings.video_not_available_at_this_moment.getString()
                )
            else {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp)
                ) {
                    LazyRow {
                        // Items are built by index, and each item receives the whole list plus its
                        // own position.
                        items(videos.size) { index ->
                            YoutubeVideoItem(videos, selectedUrl, index)
                        }
                    }

                }

            }
        }
    }
}
