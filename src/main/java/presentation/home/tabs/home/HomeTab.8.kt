/*
 * Builds the home tab's sections as Compose functions. Each section is a Column with a
 * SectionTitle on top, whose action usually runs a navigation callback. Below the title it shows a
 * shimmer placeholder while loading is true and the real content otherwise. JobCounting and
 * JobType share an AdvancedSearchViewModel: they get their categories from a TotalList through it
 * and set its tab index before they navigate. The video section keeps the selected video key in
 * remembered state and passes it to a player.
 */
package presentation.home.tabs.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import common.Height
import common.strings.Strings
import common.strings.getString
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.SectionTitle

import data.source.remote.dto.recruiter_hot_job.PrivateHotJob
import data.source.remote.dto.tender.Tender

import domain.model.home.GovtJobOrg
import domain.model.home.TotalList
import domain.model.private_job.PrivateJobCategory
import models.enums.ShimmerEffectType
import presentation.home.tabs.advanced_search.AdvancedSearchViewModel

@Composable
private fun GovtJobs(navigateToGovtJob: () -> Unit, navigateToGovtJobOrgVacancy: (Int, String) -> Unit, govtJobOrg: GovtJobOrg, loading: Boolean = false) {
    val latest = getString(Strings.latest)
    val organizations = getString(Strings.Organizations)
    val govtJobs = getString(Strings.govt_jobs)

    // The tab order fixes the indexes that TabLayout passes back below: 0 is latest and 1 is
    // organizations.
    val tabsName = listOf(latest, organizations)
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(title = govtJobs, padding = PaddingValues(15.dp, 0.dp, 15.dp, 10.dp), onSeeAllClick = navigateToGovtJob)
        if (loading) LoaderShimmerEffect(ShimmerEffectType.Banner)
        else TabLayout(tabsName) {
            // Any index other than 0 falls through to the organization tab, so a third tab name
            // would also show organizations.
            if (it == 0) LatestTab(govtJobOrg.latestJobs)
            else OrganizationTab(navigateToGovtJobOrgVacancy, govtJobOrg.govtJobOrg)
        }
    }
}

@Composable
fun JobCounting(navigateToAdvancedSearchTab: () -> Unit, advancedSearchViewModel: AdvancedSearchViewModel, loading: Boolean, totalList: TotalList) {
    Column(
        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda is the title's click action, which replaces a navigation callback
        // with two steps.
        SectionTitle(getString(Strings.job_counting)) {
            // The view model's tab index is set first and the screen is navigated to second;
            // JobType runs the same sequence with index 3.
            advancedSearchViewModel.updateTabIndex(1)
            navigateToAdvancedSearchTab()
        }
        Height(7)
        if (loading) LoaderShimmerEffect(ShimmerEffectType.GovtJob)
        else JobCountingCat(advancedSearchViewModel.getJobCountingCategory(totalList), navigateToAdvancedSearchTab, advancedSearchViewModel)
    }
}

@Composable
fun JobType(navigateToAdvancedSearchTab: () -> Unit, advancedSearchViewModel: AdvancedSearchViewModel, loading: Boolean, totalList: TotalList) {
    Column(
        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(getString(Strings.job_type)) {
            advancedSearchViewModel.updateTabIndex(3)
            navigateToAdvancedSearchTab()
        }
        Height(16)
        if (loading) LoaderShimmerEffect(ShimmerEffectType.GovtJob)
        else JobTypeCat(advancedSearchViewModel.getJobTypeCategory(totalList), navigateToAdvancedSearchTab, advancedSearchViewModel)
    }
}

@Composable
fun PrivateJobCategory(navigateToPrivateJob: () -> Unit, navigateToPrivateJobsByCategory: (Int, String) -> Unit, loading: Boolean, category: List<PrivateJobCategory>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(title = getString(Strings.private_job_category), padding = PaddingValues(15.dp, 0.dp, 15.dp, 0.dp), onSeeAllClick = navigateToPrivateJob)
        // Only the content depends on loading; the title and its see-all action stay usable while
        // the placeholder shows.
        if (loading) LoaderShimmerEffect(ShimmerEffectType.PrivateCategory)
        else PrivateJobCAtItemList(category, navigateToPrivateJobsByCategory)
    }
}

@Composable
fun Tender(navigateToTender: () -> Unit, loading: Boolean, tenders: List<Tender>) {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(title = getString(Strings.tenders), padding = PaddingValues(15.dp, 0.dp, 15.dp, 0.dp), onSeeAllClick = navigateToTender)
        if (loading) LoaderShimmerEffect(ShimmerEffectType.GovtJob)
        else TenderList(tenders)
    }
}

@Composable
fun YoutubeVideos(loading: Boolean, videos: List<BlogVideoPost>) {
    // Holds the key of the video picked in the grid, and starts as an empty string.
    var node by remember { mutableStateOf("") }
    // The player is composed before the Column on every recomposition, and its callback resets
    // node to an empty string.
    PlayerCompose(node) { node = "" }

    Column(
        modifier = Modifier.fillMaxSize().padding(top = 20.dp).background(rgba36),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(modifier = Modifier.fillMaxWidth().background(rgba36), title = getString(Strings.youtube_videos), padding = PaddingValues(15.dp))
        Height(15)
        if (loading) LoaderShimmerEffect(ShimmerEffectType.VideoShimmer)
        else VideoGridList(videos, "") { node = it }
    }
}


@Composable
fun LatestTab(list: List<Int>) {
    val med = FontWeight.Medium
    val list = remember { list }

    // Each entry is turned into its display data through getGJC, and the result's length is used
    // for both size arguments; the cells have no click action.
    EasyGrid(list, 4, 0.dp, verticalSpace = 0f) { index, type ->
        val item = type.getGJC()
        GovtJobCategoryItem(item.image, item.length, item.length, item.text, med, item.textSize, TEXT_EEE)
    }
}

@Composable
fun OrganizationTab(navigateToGovtJobOrgVacancy: (Int, String) -> Unit, list: List<SuperBgBottomText>?) {
    // A null list and an empty list both show the not-found message instead of the grid.
    if (list.isNullOrEmpty()) EmptyMsg(getString(Strings.organization_not_found), getString(Strings.organization_not_found_hint))
    else {

        EasyGrid(list, 4, 0.dp, verticalSpace = 0f) { index, type ->
            if (index == 11 && list.lastIndex + 1 > 12) OrgViewAll()
            else GovtJobCategoryItem(type.image, type.length, type.length, type.text, FontWeight.Medium, sp11, TEXT_EEE) { navigateToGovtJobOrgVacancy(type.type, type.text) }
        }
    }
}
