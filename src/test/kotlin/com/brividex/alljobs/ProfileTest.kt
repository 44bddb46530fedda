package com.brividex.alljobs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class ProfileTest : AppTest() {
    private fun waitFor(text: String, substring: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Signs in, launches, and picks [item] from the avatar menu (the avatar sits 19dp down, 15dp in from the top-end). */
    private fun openFromAvatar(item: String) {
        signIn()
        launch()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("home_tab_top_bg").performTouchInput {
            click(Offset(width - (15 + 20).dp.toPx(), (19 + 20).dp.toPx()))
        }
        waitFor(item)
        compose.onNodeWithText(item).performClick()
        compose.waitForIdle()
    }

    /** Dashboard: the banner says the seeded user is not premium, the counters come from the server and open their list. */
    @Test
    fun dashboardShowsBannerAndCountersAndOpensAList() {
        openFromAvatar("Dashboard")
        waitFor("You are not a premium member!")
        waitFor("Company Followed")
        waitFor("3", substring = false) // applied: 1 private + 2 govt
        waitFor("1", substring = false) // shortlisted
        compose.onNodeWithText("Applied Job").performClick()
        waitFor("Applied Private Jobs")
    }

    private fun waitForField(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasSetTextAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text, substring = true).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Types [password] in the password dialog and presses Verify. */
    private fun confirmPassword(password: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(password)
        compose.onNodeWithText("Verify").performClick()
        compose.waitForIdle()
    }

    /** Profile hub: its badges, every link opens its section, and the premium badge opens the package list. */
    @Test
    fun profileHubShowsBadgesAndOpensEverySection() {
        openFromAvatar("My Profile")
        waitFor("Verified")
        compose.onNodeWithText("General", substring = true).assertExists()
        listOf("Overview" to "Profile Headline", "Personal Information" to "Personal Info", "Education & Training" to "Certificates",
            "Employment" to "Experience", "Other Details" to "Reference", "Result Verified (SSC & HSC)" to "Result Verify").forEach { (link, shown) ->
            tap(link)
            waitFor(shown)
            Espresso.pressBack()
            waitFor("Result Verified (SSC & HSC)")
        }
        tap("General")
        waitFor("Packages")
    }

    /** Package list: tapping an SMS format copies the command with the user's id and says so. */
    @Test
    fun packageTapCopiesSmsCommand() {
        openFromAvatar("My Profile")
        tap("General")
        tap("P2 <space>")
        val clip = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("ALLJOBS P2 JS-000001", clip.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    /** Overview: a new headline is saved after the password check and comes back from the server. */
    @Test
    fun overviewSavesHeadlineWithPassword() {
        openFromAvatar("My Profile")
        tap("Overview")
        waitForField("Android Developer")
        compose.onNode(hasSetTextAction() and hasText("Android Developer")).performTextReplacement("Senior Android Engineer")
        saveAndConfirm()
        confirmPassword("123456")
        waitForToast()
        Espresso.pressBack()
        tap("Overview")
        waitForField("Senior Android Engineer")
    }

    /** Verify result: the SSC form is sent and the server's answer is shown. */
    @Test
    fun verifyResultShowsServerAnswer() {
        openFromAvatar("My Profile")
        tap("Result Verified (SSC & HSC)")
        waitFor("Select Board")
        compose.onAllNodesWithText("Select Board")[0].performScrollTo().performClick()
        compose.onAllNodesWithText("Dhaka")[0].performClick()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("123456")
        fields[1].performTextInput("1010101010")
        fields[2].performTextInput("2012")
        tap("Verify Result")
        waitFor("Result verified successfully")
    }

    /** Personal information: a changed mother's name is saved after the password check and comes back from the server. */
    @Test
    fun personalInformationSavesWithPassword() {
        openFromAvatar("My Profile")
        tap("Personal Information")
        waitForField("Salma Begum")
        // The stored division and district (both Dhaka) are shown on opening.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Dhaka").fetchSemanticsNodes().size == 2 }
        compose.onNode(hasSetTextAction() and hasText("Salma Begum")).performTextReplacement("Salma Khatun")
        compose.onAllNodesWithText("SAVE CHANGES")[0].performScrollTo().performClick()
        confirmPassword("123456")
        waitForToast()
        Espresso.pressBack()
        tap("Personal Information")
        waitForField("Salma Khatun")
    }

    /** Harmless mistakes on the overview: an emptied required headline, a wrong password, a wrong OTP for a new phone. */
    @Test
    fun emptyFieldWrongPasswordAndWrongOtpAreRefused() {
        openFromAvatar("My Profile")
        tap("Overview")
        waitForField("Android Developer")
        compose.onNode(hasSetTextAction() and hasText("Android Developer")).performTextClearance()
        saveAndConfirm()
        waitFor("Field is Required")
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog())).assertCountEquals(0)

        compose.onNode(hasSetTextAction() and hasText("")).performTextInput("Android Developer")
        saveAndConfirm()
        confirmPassword("999999")
        waitFor("Incorrect password")
        compose.onNodeWithText("Cancel").performClick()

        compose.onNode(hasSetTextAction() and hasText("8801711000001")).performTextReplacement("8801711000009")
        saveAndConfirm()
        waitForField("")
        compose.onNode(hasSetTextAction() and hasText("")).performTextInput("000000")
        tap("Verify OTP")
        waitFor("Invalid or expired OTP")
    }

    /** The overview repository waits 100 ms on the main dispatcher before its PUT: Robolectric's paused clock is moved on while waiting. */
    private fun waitForToast() = compose.waitUntil(20_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); ShadowToast.getTextOfLatestToast() != null
    }

    private fun saveAndConfirm() {
        tap("SAVE CHANGES")
        waitFor("Are you sure")
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
    }
}
