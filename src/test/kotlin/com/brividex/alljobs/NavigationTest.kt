package com.brividex.alljobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.pellalix.kmpnotifier.notification.NotifierManager
import common.manager.AppStateManager
import data.source.local.shared.SharedManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import common.utils.Resource
import domain.model.login.LoginRequest
import domain.usecase.login.LoginUseCase
import kotlinx.coroutines.flow.toList

@Config(qualifiers = "w400dp-h1400dp")
class NavigationTest : AppTest() {

    private lateinit var app: ActivityScenario<MainActivity>

    @Before
    fun signedOut() = AppStateManager.logout()

    /** AppTest.signIn's first{} aborts LoginUseCase's flow, whose catch then emits again: collect it whole. */
    private fun signInRahim() = runBlocking {
        val login = GlobalContext.get().get<LoginUseCase>()
        check(login(LoginRequest("rahim@example.com", "123456")).toList().last() is Resource.Success)
    }

    private fun waitText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitGone(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    private fun tab(name: String) = compose.onNode(hasText(name) and isSelectable())

    /** The bottom bar shows on the five tab roots only; a deeper screen hides it. */
    private fun waitBar(shown: Boolean) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText("Hot Jobs") and isSelectable()).fetchSemanticsNodes().isNotEmpty() == shown
    }

    private fun back() {
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** Signed in, the app opens on the home graph and the bottom bar switches between the five tabs. */
    @Test
    fun bottomBarSwitchesTabs() {
        signInRahim()
        app = launch()
        waitBar(true)
        tab("Hot Jobs").performClick()
        waitText("Private Hot Jobs")
        compose.onNodeWithContentDescription("Logo").performClick()
        waitText("Advanced Search")
        tab("Notification").performClick()
        waitText("A new circular from BPSC is published.")
        tab("More").performClick()
        waitText("Trust & Safety")
        tab("Home").performClick()
        waitGone("Trust & Safety")
        waitBar(true)
    }

    /** Home → an organisation tile → its jobs → a job's details, each with its arguments; back returns step by step. */
    @Test
    fun routesOpenWithArgumentsAndBackReturns() {
        signInRahim()
        app = launch()
        waitBar(true)
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().any { node ->
                runCatching { compose.onNode(SemanticsMatcher("id") { it.id == node.id }).performScrollToNode(hasText("Bangladesh Bank")) }.isSuccess
            }
        }
        compose.onAllNodesWithText("Bangladesh Bank").onFirst().performClick()
        waitBar(false)
        waitText("Assistant Director")
        compose.onAllNodesWithText("Assistant Director").onFirst().performClick()
        waitText("Download Advertisement")
        back()
        waitGone("Download Advertisement")
        waitText("Assistant Director")
        waitBar(false)
        back()
        waitBar(true)
    }

    /** Every item of the More menu opens its screen, and back returns to the menu. */
    @Test
    fun moreMenuOpensItsScreens() {
        signInRahim()
        app = launch()
        waitBar(true)
        tab("More").performClick()
        waitText("Trust & Safety")
        listOf(
            "Notice" to "Admit card download for Assistant Director",
            "Result & Admit" to "Result & Admit Card",
            "Notification" to "Notification Settings",
            "Change Password" to "Current Password",
            "Privacy Policy" to "Privacy Policy",
            "Terms & Condition" to "Terms & Condition",
            "Trust & Safety" to "Trust & Safety",
            "About Us" to "About Us",
            "FAQ" to "FAQS",
            "Contact Us" to "Contact Us",
        ).forEach { (item, shows) ->
            compose.onNode(hasText(item) and hasClickAction() and !isSelectable()).performScrollTo().performClick()
            waitBar(false)
            waitText(shows, substring = true)
            back()
            waitBar(true)
            waitText("Trust & Safety")
        }
    }

    /** With a token the app sends the device token and fetches the new-item counts: badge and urgent notice show. */
    @Test
    fun deviceTokenCountsBadgeAndUrgentNotice() {
        signInRahim()
        app = launch()
        waitBar(true)
        val deviceToken = runBlocking { NotifierManager.getPushNotifier().getToken() }
        // The cached token is written only after the server accepted PUT users/update-device.
        compose.waitUntil(10_000) { deviceToken != null && SharedManager().getFcmToken() == deviceToken }
        compose.waitUntil(10_000) { AppStateManager.noticeAndNotificationCount.value.noOfNewNotification > 0 }
        val count = AppStateManager.noticeAndNotificationCount.value.noOfNewNotification.toString()
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Notification") and hasText(count) and isSelectable()).fetchSemanticsNodes().isNotEmpty()
        }
        tab("More").performClick()
        compose.onNode(hasText("Urgent") and hasClickAction()).performScrollTo().performClick()
        waitText("Railway recruitment exam postponed")
        // The description is HTML, drawn by a web view and not as raw text.
        assertEquals(0, compose.onAllNodesWithText("<p>", substring = true).fetchSemanticsNodes().size)
    }

    /** Signed in from the sign-in home, back on the home root asks to exit (not back to the login screen). */
    @Test
    fun backOnHomeRootAsksToExit() {
        app = launch()
        compose.onAllNodesWithText("Sign In").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("rahim@example.com")
        compose.onNodeWithText("Continue").performClick()
        waitText("Enter your password")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("123456")
        compose.onNode(hasText("Login") and hasClickAction()).performClick()
        waitBar(true)
        back()
        waitText("Are you sure you want to exit")
        compose.onNodeWithText("Cancel").performClick()
        waitGone("Are you sure you want to exit")
        waitBar(true)
    }

    /** Logout from More and from the avatar menu returns to the sign-in home with the token gone. */
    @Test
    fun logoutFromMoreAndAvatarMenu() {
        signInRahim()
        app = launch()
        waitBar(true)
        tab("More").performClick()
        compose.onNode(hasText("Logout") and hasClickAction()).performScrollTo().performClick()
        compose.onNodeWithText("OK").performClick()
        waitText("Welcome to Alljobs")
        assertNull(AppStateManager.token.value)
        assertNull(SharedManager().getToken())
        app.close()

        signInRahim()
        app = launch()
        waitBar(true)
        compose.onNodeWithContentDescription("home_tab_top_bg").performTouchInput {
            click(Offset(width - 35.dp.toPx(), 39.dp.toPx()))
        }
        compose.onNode(hasText("Logout") and hasClickAction()).performClick()
        compose.onNode(hasText("OK") and hasAnySibling(hasText("Cancel"))).performClick()
        waitText("Welcome to Alljobs")
        assertNull(AppStateManager.token.value)
        assertEquals(null, SharedManager().getToken())
    }
}
