package com.brividex.alljobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import backend.Backend
import common.manager.AppStateManager
import common.utils.Resource
import domain.model.login.LoginRequest
import domain.usecase.login.LoginUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@Config(qualifiers = "w400dp-h1400dp")
class AuthTest : AppTest() {
    @Before
    fun signedOut() {
        AppStateManager.logout()
        System.clearProperty("signin.google.id")
        System.clearProperty("signin.google.email")
    }

    private fun waitText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) = compose.onNodeWithText(text).performClick().also { compose.waitForIdle() }

    /** Types into the i-th text field on screen, replacing what it holds. */
    private fun type(i: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[i].apply { performTextClearance(); performTextInput(text) }
        compose.waitForIdle()
    }

    /** Signs in through LoginUseCase and gives the token the server hands out (null when it refuses). */
    private fun token(id: String, password: String): String? = runBlocking {
        val r = GlobalContext.get().get<LoginUseCase>()(LoginRequest(id, password)).last()
        (r as? Resource.Success)?.data?.token
    }

    private fun homeOpens() {
        waitText("Hot Jobs")
        assertNotNull(AppStateManager.token.value)
    }

    /** Sign In → phone → Continue → a wrong password shows the server's message → the right one opens home. */
    @Test
    fun signInWithPhoneAndPassword() {
        launch()
        tap("Sign In")
        type(0, "01711000001")
        tap("Continue")
        waitText("Forgot Password")
        type(0, "000000")
        tap("Login")
        waitText("Incorrect password")
        type(0, "123456")
        tap("Login")
        homeOpens()
    }

    /** Create Account → e-mail and phone → OTP → name and password → registered; the new account signs in. */
    @Test
    fun registerThenSignIn() {
        launch()
        tap("Create Account")
        type(0, "nadia@example.com")
        type(1, "01911000009")
        tap("Send OTP")
        waitText("Verify")
        type(0, Backend.lastOtp("01911000009")!!)
        tap("Verify")
        waitText("Sign Up")
        type(0, "Nadia Islam")
        type(1, "secret1")
        type(2, "secret1")
        tap("Sign Up")
        waitText("Continue")
        type(0, "nadia@example.com")
        tap("Continue")
        waitText("Forgot Password")
        type(0, "secret1")
        tap("Login")
        homeOpens()
    }

    /** Sign In → e-mail → Forgot Password → OTP → new password twice → reset; the new password signs in. */
    @Test
    fun forgotPasswordResets() {
        launch()
        tap("Sign In")
        type(0, "karima@example.com")
        tap("Continue")
        waitText("Forgot Password")
        tap("Forgot Password")
        waitText("An OTP has been sent")
        type(0, Backend.lastOtp("karima@example.com")!!)
        tap("Verify")
        waitText("Save")
        type(0, "777777")
        type(1, "777777")
        tap("Save")
        waitText("Login")
        type(0, "777777")
        tap("Login")
        homeOpens()
        assertNull(token("karima@example.com", "654321"))
    }

    /** The Google button with the seeded account's id signs Karima in and opens home. */
    @Test
    fun googleSignInOpensHome() {
        System.setProperty("signin.google.id", "g-2002")
        launch()
        compose.onNodeWithContentDescription("Res.drawable.google").performClick()
        homeOpens()
    }

    /** An unknown Google account goes to social registration, its e-mail filled in; once registered, Google signs it in. */
    @Test
    fun unknownGoogleAccountRegisters() {
        System.setProperty("signin.google.id", "g-9999")
        System.setProperty("signin.google.email", "newg@example.com")
        val scenario = launch()
        compose.onNodeWithContentDescription("Res.drawable.google").performClick()
        waitText("Send OTP")
        compose.onNodeWithText("newg@example.com").assertExists()
        assertNull(AppStateManager.token.value)
        type(1, "01911000010")
        tap("Send OTP")
        waitText("Verify")
        type(0, Backend.lastOtp("01911000010")!!)
        tap("Verify")
        waitText("Sign Up")
        type(0, "Tanvir Ahmed")
        type(1, "secret2")
        type(2, "secret2")
        tap("Sign Up")
        waitText("Continue")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Res.drawable.google").performClick()
        homeOpens()
    }

    /** More → Change Password → current, new, confirmation → updated; the old password no longer signs in. */
    @Test
    fun changePassword() {
        assertNotNull(token("rahim@example.com", "123456"))
        launch()
        waitText("More")
        tap("More")
        waitText("Change Password")
        tap("Change Password")
        waitText("Update")
        type(0, "123456")
        type(1, "abcdef")
        type(2, "abcdef")
        tap("Update")
        compose.waitUntil(20_000) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            ShadowToast.getTextOfLatestToast() == "Password changed successfully"
        }
        assertNull(token("rahim@example.com", "123456"))
        assertNotNull(token("rahim@example.com", "abcdef"))
    }

    /** Contact Us from the auth home: name, phone, e-mail, issue type, description → success dialog. */
    @Test
    fun contactUsSubmits() {
        launch()
        tap("Contact Us")
        waitText("Feedback")
        type(0, "Sabbir ")
        // a surname typed after the space stays a second word
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Ahmed")
        waitText("Sabbir Ahmed")
        type(1, "01711000009")
        type(2, "sabbir@example.com")
        tap("Select issue type")
        tap("General Feedback")
        type(3, "The search page is slow")
        tap("Submit")
        waitText("Your feedback is submitted successfully")
    }

    /** Contact Us sent with its fields empty is stopped in the app: the fields say so, no success dialog. */
    @Test
    fun contactUsEmptyFieldsRefused() {
        launch()
        tap("Contact Us")
        waitText("Feedback")
        tap("Submit")
        waitText("Field is Required")
        compose.onNodeWithText("submitted successfully", substring = true).assertDoesNotExist()
    }

    /** The harmless mistakes: a short phone, a wrong and an empty OTP, mismatched and empty new passwords. */
    @Test
    fun mistakesAreShown() {
        launch()
        tap("Sign In")
        type(0, "0171100")
        waitText("Phone number must 11 digit")
        type(0, "karima@example.com")
        tap("Continue")
        waitText("Forgot Password")
        tap("Forgot Password")
        waitText("An OTP has been sent")
        tap("Verify")
        waitText("OTP is Required")
        type(0, "0")
        tap("Verify")
        waitText("Invalid or expired OTP")
        type(0, Backend.lastOtp("karima@example.com")!!)
        tap("Verify")
        waitText("Save")
        tap("Save")
        waitText("Field is Required")
        type(0, "777777")
        type(1, "777778")
        tap("Save")
        waitText("Password mismatch")
        assertNotNull(token("karima@example.com", "654321"))
    }
}
