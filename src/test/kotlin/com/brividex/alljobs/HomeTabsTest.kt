/*
 * Drives the signed-in app's home screen through Compose semantics under Robolectric and checks
 * that the seeded data shows up: section counts and lists, keyword and filter searches, the hot
 * jobs and notification tabs, tender documents and video links. Each test starts from a reset
 * search filter, signs in through the login use case taken from Koin, launches the activity and
 * waits for the home content before acting. The helpers wait up to ten seconds for a text, tap
 * through a node's click action where it has one, and try every scrollable list until a text
 * appears. Downloads and outside links are checked through Robolectric's shadows of
 * DownloadManager and of started activities.
 */
package com.brividex.alljobs

import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import common.manager.AppStateManager
import common.utils.Resource
import domain.model.login.LoginRequest
import domain.usecase.login.LoginUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import presentation.home.tabs.advanced_search.AdvancedSearchFilterState

/** Home tab, advanced search, hot jobs, notifications tab, tenders and videos. */
@OptIn(ExperimentalTestApi::class)
class HomeTabsTest : AppTest() {

    /** The shared filter lives in a process-wide object: every test starts from an untouched one. */
    @Before
    fun freshFilter() = AppStateManager.setAdvancedSearchFilterState(AdvancedSearchFilterState())

    /**
     * Polls the merged tree for up to 10 000 ms. With substring = false the whole text must match,
     * so a bare count such as "5" is not found inside "15". Any throwable from the wait, not only
     * a timeout, is rethrown as an AssertionError that carries the screen.
     */
    private fun waitText(text: String, substring: Boolean = true) = try {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        // Dialogs and popups are separate roots, so each root is printed by index; Int.MAX_VALUE
        // lifts the depth limit so the dump is complete.
        throw AssertionError("\"$text\" not shown; screen:\n" + (0 until compose.onAllNodes(isRoot()).fetchSemanticsNodes().size)
            .joinToString("\n") { compose.onAllNodes(isRoot())[it].printToString(Int.MAX_VALUE) }, e)
    }

    /** Taps the (merged) node showing [text]; its click action is used, as bars and the FAB may overlap it on the small screen. */
    private fun tap(text: String) {
        // Only the first match is used, so a text that occurs more than once is tapped where it
        // first appears in the tree.
        val node = compose.onAllNodesWithText(text).onFirst()
        // A node with OnClick is clicked through semantics, which needs no hit test. Any other
        // node is scrolled into view and touched.
        if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick)
        else node.performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Scrolls whichever lazy list holds [text] until it is composed. */
    private fun scrollTo(text: String) {
        // The list that holds the text is not known, so every node with a scroll-to-node action is
        // tried; runCatching drops the failure from lists that do not contain it.
        for (list in compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes())
            // Matching on this node's semantics id singles out one list, since onNode fails when
            // more than one node matches.
            runCatching { compose.onNode(hasScrollToNodeAction() and SemanticsMatcher("id") { it.id == list.id }).performScrollToNode(hasText(text)) }
        // If no list could scroll to the text, this wait still fails with the screen dump.
        waitText(text)
    }

    /** AppTest.signIn's first{} aborts LoginUseCase's flow, whose catch then emits again: collect it whole. */
    private fun signInRahim() = runBlocking {
        // toList waits for the flow to complete, so only its final emission counts; check throws
        // IllegalStateException unless that emission is Success.
        val login = GlobalContext.get().get<LoginUseCase>()
        check(login(LoginRequest("rahim@example.com", "123456")).toList().last() is Resource.Success)
    }

    /**
     * Sign-in runs before launch so the activity starts signed in; a seeded organisation name
     * marks the home data as loaded.
     */
    private fun homeLoaded() {
        signInRahim(); launch()
        waitText("Bangladesh Public Service Commission")
    }

    @Test
    fun homeTabShowsCountsOrganisationsHotJobsCategoriesAndVideos() {
        homeLoaded()
        // One expected text from each home section this test covers.
        for (t in listOf("Government Jobs", "Bangladesh Bank", "IT & Telecommunication", "Nimbus Software Ltd.", "How to write a CV"))
            waitText(t)
        // seed: 5 government and 6 private jobs still open, 11 live in all
        for (count in listOf("5", "6", "11")) waitText(count, substring = false)
    }

    @Test
    fun findJobWithKeywordAndPrivateOpensAdvancedSearchResults() {
        homeLoaded()
        // The first text field on the screen takes the keyword.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Developer")
        tap("Organization Type")
        tap("Private Job")
        tap("Find Job")
        waitText("Android Developer")
        compose.onNodeWithText("Job Found").assertExists()
        // A government job title must be absent from the private-only results, and the count must
        // be exactly zero.
        assertEquals(0, compose.onAllNodesWithText("Assistant Director").fetchSemanticsNodes().size)
    }

    @Test
    fun advancedSearchFilterSheetAppliesWorkspaceAndOpensPrivateJob() {
        homeLoaded()
        // The last node described as Logo is clicked through semantics, which leads to the screen
        // with the filter button used next.
        compose.onAllNodesWithContentDescription("Logo").onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithContentDescription("filter").performClick()
        waitText("Apply Filter")
        tap("Private Jobs")
        // The Workspace option lies below the first view of the filter sheet, so it is scrolled
        // into view before the tap.
        scrollTo("Workspace")
        tap("Workspace")
        tap("Work From Home/Remote")
        tap("Apply Filter")
        waitText("Backend Engineer (Remote)")
        // The remote-workspace filter must leave out a private job that the keyword search does
        // find.
        assertEquals(0, compose.onAllNodesWithText("Android Developer").fetchSemanticsNodes().size)
        tap("Backend Engineer (Remote)")
        waitText("Company Profile")
    }

    @Test
    fun hotJobsTabListsHotJobsAndOpensDetails() {
        homeLoaded()
        tap("Hot Jobs")
        waitText("Merchandiser")
        waitText("Medical Officer")
        tap("Merchandiser")
        waitText("Company Profile")
    }

    @Test
    fun notificationsTabListsAndOpensTheGovernmentJob() {
        homeLoaded()
        tap("Notification")
        waitText("Nimbus Software Ltd. is hiring.")
        tap("A new circular from BPSC is published.")
        waitText("Download Advertisement")
        waitText("46th BCS Preliminary")
    }

    @Test
    fun tenderSectionOpensAllTendersAndDocuments() {
        homeLoaded()
        waitText("Supply of Office Furniture")
        // Several sections have a Show All; the last one is the tender section's, and it is
        // clicked through semantics.
        compose.onAllNodesWithText("Show All").onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitText("Renovation of Training Centre")
        tap("Renovation of Training Centre")
        waitText("Tender Notice")
        // The last clickable node that matches this content description is the document control;
        // pressing it should enqueue a download.
        compose.onAllNodes(hasClickAction() and hasContentDescription("")).onLast().performClick()
        val downloads = ApplicationProvider.getApplicationContext<Application>().getSystemService(DownloadManager::class.java)!!
        // generateSequence reads rows until the cursor runs out and keeps the URI of the last one;
        // last() throws NoSuchElementException if nothing was enqueued.
        val url = downloads.query(DownloadManager.Query()).use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) else null }.last() }
        // The enqueued URI is fetched for real and must answer HTTP 200, so the document link has
        // to be reachable from the test.
        assertEquals(200, (java.net.URL(url).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    @Test
    fun videoTapLaunchesItsLink() {
        homeLoaded()
        waitText("BCS preliminary preparation")
        tap("BCS preliminary preparation")
        compose.waitForIdle()
        // Robolectric records started intents instead of opening them; nextStartedActivity takes
        // the oldest one not yet read.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.youtube.com/watch?v=bcs00000002", started.dataString)
    }

    /** Harmless mistakes: a filter with nothing chosen finds nothing; an empty keyword searches every government job; a keyword nothing matches says so. */
    @Test
    fun emptyFilterEmptyKeywordAndNothingFound() {
        homeLoaded()
        compose.onAllNodesWithContentDescription("Logo").onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithContentDescription("filter").performClick()
        // Nothing is chosen in the filter, so applying it must find no job.
        tap("Apply Filter")
        waitText("No Job found")
        tap("Home")
        // The keyword field is still empty, so this search should list every government job and no
        // private one.
        tap("Find Job")
        waitText("Ticket Collector")
        assertEquals(0, compose.onAllNodesWithText("Android Developer").fetchSemanticsNodes().size)
        tap("Home")
        // A keyword no seeded job contains must end in the empty-result text.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("zzqx")
        tap("Find Job")
        waitText("No Job found")
    }
}
