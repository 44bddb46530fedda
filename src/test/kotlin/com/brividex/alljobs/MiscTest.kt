/*
 * Exercises the app's secondary screens: downloading and uploading CVs, custom notification
 * settings confirmed by password, notices, results and admit cards, and the information pages. A
 * @Before hook logs the shared app state out; each test then signs in and launches the activity
 * itself, keeping the scenario so back presses go through its OnBackPressedDispatcher. Navigation
 * uses the selectable More item in the bottom bar, or a touch on the header image where the avatar
 * sits. Results are checked on screen, on disk and through Robolectric's toast shadow. One test
 * stops the backend to force a failed upload and restarts it on the same port in a finally block.
 */
package com.brividex.alljobs

import android.os.Environment
import backend.Backend
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** My resume (CVs), notification settings, notices, results and admit cards, and the information pages. */
class MiscTest : AppTest() {

    /**
     * Unlike the other files' helpers, this one prints every root's semantics tree to standard
     * output and rethrows the original throwable unchanged.
     */
    private fun waitText(text: String, substring: Boolean = true) = try {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("DEBUG waiting for $text")
        compose.onAllNodes(androidx.compose.ui.test.isRoot()).apply { for (i in 0 until fetchSemanticsNodes().size) println(get(i).printToString()) }
        throw e
    }

    /** Opens the More tab, then the named entry on it. */
    private fun more(entry: String) {
        waitText("Hot Jobs")
        // Only the bottom-bar item is selectable, which sets it apart from any other text reading
        // More.
        compose.onNode(hasText("More") and isSelectable()).performClick()
        // A known More menu entry shows that the menu has opened.
        waitText("Trust & Safety")
        // the menu runs on under the bottom bar and its centre button: click through semantics, not a touch
        compose.onNode(hasText(entry) and hasClickAction() and !isSelectable()).performScrollTo()
            .performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Presses the signed-in avatar (no semantics of its own: top end of the header image) and picks from its menu. */
    private fun avatarMenu(vararg entries: String) {
        compose.onNodeWithContentDescription("home_tab_top_bg").performTouchInput {
            click(Offset(width - (15 + 20).dp.toPx(), (19 + 20).dp.toPx()))
        }
        // Each entry is awaited before it is clicked, so a submenu that opens from the previous
        // click has time to appear.
        for (e in entries) { waitText(e); compose.onNodeWithText(e).performClick() }
        compose.waitForIdle()
    }

    private fun back() {
        // Sends back through the activity's own dispatcher on its thread; start() must have run
        // first so that scenario is set.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * Set only by start(); reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var scenario: androidx.test.core.app.ActivityScenario<MainActivity>

    private fun start() { scenario = launch() }

    /**
     * Runs before every test, ahead of that test's own signIn, so no session is left over from an
     * earlier test.
     */
    @org.junit.Before
    fun signedOut() = common.manager.AppStateManager.logout()

    private fun typePassword(password: String) {
        waitText("Verify Password")
        // Limiting the match to text fields inside a dialog keeps the settings screen's own fields
        // from matching.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(password)
        compose.onNodeWithText("Verify").performClick()
    }

    /** The CV's details, and Download saves the server's PDF under the public Downloads folder. */
    @Test
    fun allJobsCvShowsDetailsAndDownloads() {
        signIn(); start()
        avatarMenu("My Resume", "All Jobs CV")
        waitText("Objective/Career Summary")
        compose.onNodeWithText("Kotlin, Jetpack Compose").assertExists()
        compose.onNodeWithContentDescription("Download").performClick()
        // Each poll advances the main looper by 100 ms so that posted download work runs, until
        // some toast has appeared.
        compose.waitUntil(10_000) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); ShadowToast.getTextOfLatestToast() != null }
        // A public Downloads folder that cannot be listed gives an empty array; single then
        // demands exactly one CV file with the expected prefix.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty()
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast())
        // "%PDF" is the standard PDF header, so the saved bytes must be the actual document.
        assertTrue(saved.single { it.name.startsWith("cv_allJobs_") }.readBytes().decodeToString().startsWith("%PDF"))
    }

    /** Personalised CV: Save with no file asks for one; a picked PDF is uploaded and is the saved CV after reopening; a failed upload leaves the form to try again. */
    @Test
    fun personalisedCvUploadsAPickedPdf() {
        signIn(); start()
        avatarMenu("My Resume", "Personalised CV")
        waitText("Upload your CV")
        compose.onNodeWithText("Personal CV (only PDF file allowed)").assertExists()
        // Saving before any file is picked must ask for a resume.
        compose.onNodeWithText("SAVE CHANGES").performClick()
        waitText("Select Your Resume")
        compose.onNodeWithText("Upload").performClick()
        compose.waitForIdle()
        pickFile(scenario, "my_cv.pdf", "%PDF-1.4 my cv".toByteArray())
        waitText("my_cv.pdf")
        compose.onNodeWithText("SAVE CHANGES").performClick()
        waitText("Your CV has been uploaded successfully")
        back()
        avatarMenu("My Resume", "Personalised CV")
        // After reopening, the saved CV is shown by a name ending in "-my_cv.pdf".
        waitText("-my_cv.pdf")
        // a failed upload's dialog, once closed, gives the form back for another try
        compose.onNodeWithText("Upload").performClick()
        compose.waitForIdle()
        pickFile(scenario, "my_cv.pdf", "%PDF-1.4 my cv".toByteArray())
        // With the backend stopped, the upload must fail and open the dialog that has Cancel.
        Backend.stop()
        try {
            compose.onNodeWithText("SAVE CHANGES").performClick()
            waitText("Cancel")
            compose.onNodeWithText("Cancel").performClick()
            waitText("Upload your CV")
        } finally {
            // Restarts on the port from baseUrl, so later tests reach the backend at the same
            // address.
            Backend.start(java.net.URI(baseUrl).port)
        }
    }

    @Test
    fun notificationSettingsSaveCustomKeyword() {
        signIn(); start()
        more("Notification")
        waitText("Custom Notifications")
        compose.onNodeWithText("Custom Notifications").performClick()
        waitText("Keywords")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("kotlin")
        // The clickable inside the keyword field is the add button; pressing it turns the typed
        // text into a keyword.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction())).onFirst().performClick()
        waitText("kotlin")
        // SAVE CHANGES lies below the first view and is scrolled into view.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("SAVE CHANGES"))
        compose.onNodeWithText("SAVE CHANGES").performClick()
        typePassword("123456")
        // The password dialog closing marks the end of the save.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Verify Password").fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()

        // Leaving and reopening the settings proves that the keyword was saved, not just kept on
        // screen.
        back()
        more("Notification")
        waitText("kotlin")
    }

    @Test
    fun noticesListGeneralAndExamAndOpenDetails() {
        signIn(); start()
        more("Notice")
        waitText("Admit card download for Assistant Director")
        // Switches to the Exam tab; General is selected again before a notice is opened.
        compose.onNodeWithText("Exam").performClick()
        waitText("46th BCS Preliminary")
        compose.onNodeWithText("General").performClick()
        compose.onNodeWithText("Admit card download for Assistant Director").performClick()
        // the details screen (no tabs) with the notice's organisation and title
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exam").fetchSemanticsNodes().isEmpty() }
        waitText("Bangladesh Bank")
        waitText("Admit card download for Assistant Director")
    }

    @Test
    fun resultsAndAdmitCardsList() {
        signIn(); start()
        more("Result & Admit")
        waitText("46th BCS Preliminary")
        compose.onNodeWithText("Admit Card").performClick()
        waitText("Assistant Director")
    }

    @Test
    fun informationPagesShowTheirText() {
        signIn(); start()
        // Each More entry is paired with a text its page must show.
        val pages = listOf(
            "FAQ" to "careers.northwind.example",
            "Privacy Policy" to "Information We Collect",
            "Terms & Condition" to "Acceptance of Terms",
            "Trust & Safety" to "User Verification",
            "About Us" to "global online employment solution",
        )
        // Each page is left with back, returning to the More tab, which more() then opens again.
        for ((entry, text) in pages) {
            more(entry)
            waitText(text)
            back()
        }
    }

    /** Harmless mistakes: custom settings with no keyword are refused; a wrong password keeps them unsaved. */
    @Test
    fun notificationSettingsMistakes() {
        signIn(); start()
        more("Notification")
        waitText("Custom Notifications")
        compose.onNodeWithText("Custom Notifications").performClick()
        // a keyword of spaces only is not added, so the keywords stay empty
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("   ")
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction())).onFirst().performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("SAVE CHANGES"))
        compose.onNodeWithText("SAVE CHANGES").performClick()
        // The validation error appears and no password dialog opens, so nothing reaches the
        // server.
        waitText("Field is Required")
        compose.onNodeWithText("Verify Password").assertDoesNotExist()

        // Switching to All Notifications lets the save reach the password check.
        compose.onNode(hasText("All Notifications") and hasClickAction()).performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.onNodeWithText("SAVE CHANGES").performScrollTo().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        typePassword("000000")
        waitText("Incorrect password")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        // Passes whether there is no toast or a different one, as long as the success message was
        // not the latest.
        assertTrue(ShadowToast.getTextOfLatestToast() != "Notification settings updated successfully")
    }
}
