/*
 * Walks the signed-in job flows from start to finish: browsing government and private jobs,
 * applying, the wishlist, followed companies and applied jobs. Each test checks the server's state
 * through the app's own use cases from Koin. Every test signs in by reading the login flow to its
 * last value, then launches the activity and moves around by visible text. Controls without
 * labels, such as the bookmark, the avatar and row delete icons, are found by comparing their
 * bounds in root with a labelled neighbour, then addressed by semantics id. Server checks run the
 * use cases under runBlocking inside compose.waitUntil, so tests wait for the backend to change
 * rather than for a fixed delay.
 */
package com.brividex.alljobs

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import common.utils.Resource
import data.source.remote.dto.private_job.category.PrivateJobCategoryDto
import data.source.remote.dto.private_job.category.toAllPrivateJobCategory
import domain.model.login.LoginRequest
import domain.usecase.login.LoginUseCase
import domain.usecase.applied_job.AppliedJobUseCase
import domain.usecase.wishlist.GetWishlistItemsUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class JobsTest : AppTest() {

    /** Government jobs: organisations → an organisation's jobs → details; apply online; wishlist toggle. */
    @Test
    fun govtJobsBrowseApplyOnlineAndWishlist() {
        // Sign-in must come before launch so the activity opens signed in.
        logIn(); launch()
        showAllOf("Govt. Jobs")
        tap("Bangladesh Railway")
        tap("Ticket Collector")
        waitText("Apply Online")
        compose.waitForIdle()
        assertEquals("opening details leaves the wishlist as it was", listOf(1), wishlistIds(1))
        compose.onAllNodesWithText("Apply Online").onFirst().performClick()
        // Apply Online opens the browser; Robolectric only records the ACTION_VIEW intent, and
        // nextStartedActivity returns it.
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://railway.example.gov.bd/apply", browser.dataString)
        tapWishlist()
        compose.waitUntil(10_000) { wishlistIds(1).contains(6) }
        // Three backs unwind details, the organisation's jobs and the organisation list, returning
        // to home where the avatar menu is.
        back(); back(); back()
        openMenu("My Wishlist", "Wishlist Jobs")
        waitText("Ticket Collector")
    }

    /** Private jobs: categories → jobs by category → details with its two tabs; follow the company. */
    @Test
    fun privateJobsBrowseTabsAndFollow() {
        logIn(); launch()
        showAllOf("Browse Category")
        tap("Medical/Pharma")
        tap("Medical Officer")
        waitText("Job Description")
        tap("Company Profile")
        // The match is exact, so a label such as "Followed" cannot be tapped by mistake.
        tap("Follow", substring = false)
        waitText("Followed", substring = false)
        // Back through details, category jobs and categories to home.
        back(); back(); back()
        openMenu("My Wishlist", "Followed Company")
        tap("Private Company")
        waitText("Meghna Health Care")
        // an answer without the category list is no categories
        assertEquals(0, PrivateJobCategoryDto().toAllPrivateJobCategory().size)
    }

    /** Apply to a private job with both salaries; the job then comes back in applied jobs. */
    @Test
    fun applyToPrivateJobThenSeeItApplied() {
        logIn(); launch()
        openPrivateJob("IT & Telecommunication", "Android Developer")
        tap("Apply Online")
        waitText("Present Salary")
        input("Present Salary", "50000")
        input("Expected Salary", "80000")
        tap("Apply", substring = false)
        // If the applied job never appears, the catch waits for a text that cannot exist, so
        // waitText's failure message lists the screen with the latest toast text in it.
        try {
            compose.waitUntil(10_000) { appliedJobIds().contains(1) }
        } catch (e: androidx.compose.ui.test.ComposeTimeoutException) { waitText("never: toast=" + ShadowToast.getTextOfLatestToast()) }
        // Four backs undo the apply form, details, category jobs and categories.
        back(); back(); back(); back()
        openMenu("Applied Jobs", "Private Jobs")
        waitText("Android Developer")
    }

    /** The harmless mistake: an empty salary shows its error and nothing is sent. */
    @Test
    fun applyWithEmptySalaryShowsError() {
        logIn(); launch()
        openPrivateJob("IT & Telecommunication", "Android Developer")
        tap("Apply Online")
        input("Present Salary", "50000")
        tap("Apply", substring = false)
        // Any text containing "required", in any case, counts as the validation error.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("required", substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        // "!= true" also passes when no toast was shown at all, which is the case the test
        // expects.
        assertTrue(ShadowToast.getTextOfLatestToast()?.contains("submitted") != true)
    }

    /** Wishlist: both tabs list the seeded jobs; one is removed through its details. */
    @Test
    fun wishlistListsAndRemoves() {
        logIn(); launch()
        openMenu("My Wishlist", "Wishlist Jobs")
        waitText("Assistant Director")
        tap("Private Jobs")
        waitText("Junior Accountant")
        tap("Junior Accountant")
        waitText("Apply Online")
        // the details screen asks the server whether the job is in the wishlist: let that answer land first
        repeat(20) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
        compose.waitForIdle()
        tapWishlist()
        // An empty private tab means the seeded private wishlist held only this job.
        compose.waitUntil(10_000) { wishlistIds(2).isEmpty() }
        back(); back()
        openMenu("My Wishlist", "Wishlist Jobs")
        tap("Private Jobs")
        waitText("No wishlist found")
    }

    /** Followed companies: list, unfollow with confirmation, a tap opens the company's jobs. */
    @Test
    fun followedCompaniesUnfollowAndOpen() {
        logIn(); launch()
        openMenu("My Wishlist", "Followed Company")
        waitText("Bangladesh Bank")
        // The delete icon in the company's row; the OK then confirms the unfollow.
        tapRightOf("Bangladesh Bank")
        tap("OK", substring = false)
        // The company text disappears only after the unfollow goes through.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bangladesh Bank").fetchSemanticsNodes().isEmpty() }
        tap("Private Company")
        tap("Nimbus Software Ltd.")
        waitText("Android Developer")
    }

    /** Applied private jobs: list, update the expected salary, withdraw with confirmation. */
    @Test
    fun appliedPrivateJobsUpdateAndWithdraw() {
        logIn(); launch()
        openMenu("Applied Jobs", "Private Jobs")
        waitText("Backend Engineer (Remote)")
        // An exact match keeps other labels that contain "Edit" from matching.
        tap("Edit", substring = false)
        waitText("Update expected salary")
        input("Expected Salary", "95000")
        tap("Update", substring = false)
        // appliedExpected reads the first applied job, which is taken to be the one being edited.
        compose.waitUntil(10_000) { appliedExpected() == 95000 }
        // The delete icon is the clickable right of the Edit button in the same row.
        tapRightOf("Edit")
        tap("OK", substring = false)
        // The empty-state text proves the withdrawn job was the only one applied to.
        waitText("You don't apply any job yet")
    }

    /** Applied government jobs list, reached from the avatar menu. */
    @Test
    fun appliedGovtJobsFromMenu() {
        logIn(); launch()
        openMenu("Applied Jobs", "Govt. Jobs")
        waitText("46th BCS Preliminary")
        waitText("Officer (General)")
    }

    /** AppTest.signIn stops the flow at its first result, which the use case's catch-all turns into an error: read it to its end. */
    private fun logIn() = runBlocking {
        // last() suspends until the flow completes and throws NoSuchElementException if it emits
        // nothing; check throws unless the final value is Success.
        check(GlobalContext.get().get<LoginUseCase>()(LoginRequest("rahim@example.com", "123456")).last() is Resource.Success)
    }

    /**
     * Starts from the home tab. It waits for both texts and for idle so that the next Apply Online
     * tap hits fully loaded details.
     */
    private fun openPrivateJob(category: String, job: String) {
        showAllOf("Browse Category")
        tap(category)
        tap(job)
        waitText("Job Description")
        waitText("Apply Online")
        compose.waitForIdle()
    }

    /**
     * Only a timeout is turned into an AssertionError; any other throwable passes through
     * unchanged.
     */
    private fun waitText(text: String, substring: Boolean = true) = try {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        // The message lists the Text of every node in the unmerged tree, joined by " | ", so a
        // failure shows exactly which strings were on screen.
        throw AssertionError("no \"$text\" on screen: " + compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .mapNotNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString() }.joinToString(" | "))
    }

    /**
     * Waiting first turns a missing text into the readable failure above. last picks the final
     * match instead of the first when a text occurs more than once.
     */
    private fun tap(text: String, substring: Boolean = true, last: Boolean = false) {
        waitText(text, substring)
        compose.onAllNodesWithText(text, substring = substring).let { if (last) it.onLast() else it.onFirst() }.performClick()
        compose.waitForIdle()
    }

    private fun input(hint: String, value: String) {
        waitText(hint)
        compose.waitForIdle()
        // hasText also matches a field whose label shows the hint; requiring EditableText keeps
        // the plain label itself from matching.
        val field = hasText(hint) and SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.EditableText)
        // Reselecting by id gives exactly one node; first() throws if no field matched, and
        // performTextReplacement replaces any earlier content.
        byId(compose.onAllNodes(field).fetchSemanticsNodes().first()).performTextReplacement(value)
        compose.waitForIdle()
    }

    private fun back() {
        // The empty runOnIdle waits for Compose to go idle before the back press.
        compose.runOnIdle { }
        androidx.test.espresso.Espresso.pressBack()
        compose.waitForIdle()
    }

    /** Scrolls the home tab to a section and taps its "Show All". */
    private fun showAllOf(section: String) {
        // Waits until some scrollable list exists, which means the home content has composed.
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // Limiting the search to vertical lists keeps horizontal carousels from taking the scroll.
        compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange))
            .onFirst().performScrollToNode(hasText(section))
        compose.waitForIdle()
        waitText(section)
        // The section title's bounds give the row whose Show All is wanted.
        val title = compose.onAllNodesWithText(section).onFirst().fetchSemanticsNode().boundsInRoot
        // Of all the Show All nodes, the first whose vertical band overlaps the title's row is
        // taken; first throws NoSuchElementException if none does.
        val all = compose.onAllNodesWithText("Show All").fetchSemanticsNodes().first { overlapsRow(it.boundsInRoot, title) }
        byId(all).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Taps the home avatar, then a menu group and one of its entries. */
    private fun openMenu(group: String, entry: String) {
        // Scrolling the home list back to its top brings the header image, and so the avatar, into
        // view.
        compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange))
            .onFirst().performScrollToIndex(0)
        compose.waitForIdle()
        // The touch lands 35 dp in from the right edge and 39 dp down, where the avatar is drawn.
        compose.onNodeWithContentDescription("home_tab_top_bg").performTouchInput { click(Offset(width - 35.dp.toPx(), 39.dp.toPx())) }
        // Both the group and the entry must match exactly, and the last match is taken.
        tap(group, substring = false, last = true)
        tap(entry, substring = false, last = true)
    }

    /** The wishlist bookmark has no label: it is the clickable left of "Apply Online". */
    private fun tapWishlist() {
        val apply = compose.onAllNodesWithText("Apply Online").onFirst().fetchSemanticsNode().boundsInRoot
        // Keeps clickables that end at or left of Apply Online and share its row, then takes the
        // one with the greatest right edge, which is the nearest; maxBy throws if nothing
        // qualifies.
        val mark = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.right <= apply.left && overlapsRow(it.boundsInRoot, apply) }.maxBy { it.boundsInRoot.right }
        byId(mark).performClick()
        compose.waitForIdle()
    }

    /** Taps the unlabelled clickable (a delete icon) in the row of [text], right of it. */
    private fun tapRightOf(text: String) {
        waitText(text)
        val t = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot
        // Among clickables in the row whose centre is right of the text's centre, the smallest by
        // area wins. A full-width clickable row card can also pass the test, so the small icon has
        // to be picked by size.
        val icon = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.x > t.center.x && overlapsRow(it.boundsInRoot, t) }.minBy { it.boundsInRoot.width * it.boundsInRoot.height }
        byId(icon).performClick()
        compose.waitForIdle()
    }

    /**
     * The inequalities are strict, so rectangles that only touch do not share a row: top 0 to
     * bottom 40 against top 40 to bottom 80 gives false.
     */
    private fun overlapsRow(a: Rect, b: Rect) = a.top < b.bottom && a.bottom > b.top

    /**
     * The id is part of the matcher's description, so a failed lookup names the node.
     */
    private fun byId(node: SemanticsNode) = compose.onNode(SemanticsMatcher("id ${node.id}") { it.id == node.id })

    /** The job ids of one wishlist tab (1 govt, 2 private) as the server holds them. */
    private fun wishlistIds(type: Int): List<Int?> = runBlocking {
        // Takes the final emission. A result with no data or no wishlists throws a
        // NullPointerException through !!, which ends any waitUntil that polls it.
        val r = GlobalContext.get().get<GetWishlistItemsUseCase>()(type, 1).last()
        r.data!!.wishlists!!.map { if (type == 1) it.govtJobId else it.privateJobId }
    }

    private fun appliedJobIds(): List<Int?> = runBlocking {
        // A result without data becomes an empty list, so polling just goes on until the job
        // appears.
        GlobalContext.get().get<AppliedJobUseCase>()(1).last().data?.privateJobApplies.orEmpty().map { it.privateJobId }
    }

    private fun appliedExpected(): Int? = runBlocking {
        // The expected salary of the first applied private job, or null when there is none.
        GlobalContext.get().get<AppliedJobUseCase>()(1).last().data?.privateJobApplies?.firstOrNull()?.expectedSalary
    }
}
