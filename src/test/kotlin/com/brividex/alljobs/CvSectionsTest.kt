package com.brividex.alljobs

import android.view.View
import data.source.remote.dto.profile.employment.JobSeekerExperiencesDto
import unnamed.toAllExperience
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Education, training, certificates, employment, skills, languages and references, reached from Profile. */
@Config(qualifiers = "w411dp-h1400dp")
class CvSectionsTest : AppTest() {
    private var first: ActivityScenario<MainActivity>? = null

    /** Education: the SSC level is updated with the password and shows the new school after reopening. */
    @Test
    fun educationLevelUpdateComesBack() {
        open("Education & Training")
        waitFor("SSC/Equivalent Level")
        rowButtons("SSC/Equivalent Level").last().performClick()
        waitFor("Save", exact = true)
        compose.onAllNodes(hasText("Dhanmondi Govt. Boys' High School") and hasSetTextAction())[0]
            .performTextReplacement("Udayan Higher Secondary School")
        click("Save")
        confirmPassword()
        waitToast("updated")
        reopen("Education & Training")
        waitFor("Udayan Higher Secondary School")
    }

    /** Harmless mistake: a training saved with its fields empty is stopped by the form (field messages) before any password is asked. */
    @Test
    fun emptyTrainingIsStoppedBeforeThePassword() {
        open("Education & Training")
        click("Training")
        waitFor("Training 1", exact = true)
        fab().performClick()
        click("Save")
        waitFor("Required")
        assertEquals(0, texts("Verify Password").size)
    }

    /** Employment: a current job is added with the password and the seeded one deleted after the confirmation; both stick after reopening. */
    @Test
    fun employmentAddThenDelete() {
        open("Employment")
        waitFor("Nimbus Software Ltd.")
        fab().performClick()
        waitFor("ADD NEW EXPERIENCE", exact = true)
        fieldBelow("Company Name").performTextInput("Delta Garments Ltd.")
        fieldBelow("Industry Type", clickable = true).performClick()
        click("Garments/Textile")
        fieldBelow("Job Location").performTextInput("Gazipur")
        fieldBelow("Designation").performTextInput("Merchandiser")
        fieldBelow("Department").performTextInput("Sourcing")
        fieldBelow("Responsibilities").performTextInput("Handled buyer orders.")
        pickDate("Start Date")
        tick("Currently Working")
        click("ADD NEW EXPERIENCE")
        confirmPassword()
        waitToast("added")
        waitFor("Experience - 2", exact = true)
        // a delete cancelled shows the earlier success again nowhere
        ShadowToast.reset()
        rowButtons("Experience - 1").first().performClick()
        click("Cancel")
        assertEquals(0, ShadowToast.shownToastCount())
        rowButtons("Experience - 1").first().performClick()
        click("OK")
        waitToast("deleted")
        until("seeded experience stays") { texts("Nimbus Software Ltd.").isEmpty() }
        reopen("Employment")
        waitFor("Delta Garments Ltd.")
        assertEquals(0, texts("Nimbus Software Ltd.").size)
        // an answer without the experiences list is an empty history
        assertEquals(0, JobSeekerExperiencesDto().toAllExperience().size)
    }

    /** Other details: a ticked skill (the first tick only asks the password), a new language and a new reference come back after reopening. */
    @Test
    fun otherDetailsSkillsLanguageReference() {
        open("Other Details")
        waitFor("MS Excel")
        fab().performClick()
        tick("MS Excel")
        confirmPassword()
        tick("MS Excel")
        Espresso.pressBack()
        click("Languages")
        fab().performClick()
        fieldBelow("Language Name").performTextInput("Japanese")
        click("Save")
        waitToast("Language added")
        Espresso.pressBack()
        click("Reference")
        fab().performClick()
        waitFor("Add New Reference", exact = true)
        listOf("Name" to "Ayesha Rahman", "Email" to "ayesha@example.com", "Phone Number" to "8801712000003",
            "Organization" to "BRAC", "Designation" to "Manager", "Address" to "Dhaka").forEach { (l, v) -> fieldBelow(l).performTextInput(v) }
        click("Save")
        waitToast("Reference added")
        reopen("Other Details")
        rowButtons("MS Excel").last().assertIsOn()
        click("Languages")
        waitFor("Japanese")
        click("Reference")
        waitFor("Ayesha Rahman")
    }

    /** Training: a new course with both dates picked is saved with the password and is listed after reopening. */
    @Test
    fun trainingAddComesBack() {
        open("Education & Training")
        click("Training")
        waitFor("Training 1", exact = true)
        fab().performClick()
        waitFor("Save", exact = true)
        fieldBelow("Training Name").performTextInput("Jetpack Compose Bootcamp")
        fieldBelow("Institute Name").performTextInput("Creative IT Institute")
        pickDate("Start Date")
        pickDate("End Date")
        fieldBelow("Course Description").performTextInput("Six week course.")
        click("Save")
        confirmPassword()
        waitToast("added")
        reopen("Education & Training")
        click("Training")
        waitFor("Jetpack Compose Bootcamp")
        waitFor(java.time.LocalDate.now().toString())
    }

    /** Certificates: one is added with a picked file after the password, the seeded one deleted after the confirmation; both stick after reopening. */
    @Test
    fun certificateAddWithFileThenDelete() {
        open("Education & Training")
        click("Certificates")
        waitFor("Associate Android Developer")
        fab().performClick()
        waitFor("Save", exact = true)
        fieldBelow("Certificate Name").performTextInput("Kotlin Developer")
        fieldBelow("Provider").performTextInput("JetBrains Academy")
        click("Upload")
        pickFile(first!!, "kotlin_certificate.png", ByteArray(64) { it.toByte() })
        waitFor("kotlin_certificate.png")
        click("Save")
        confirmPassword()
        waitToast("added")
        waitFor("Certificates 2", exact = true)
        rowButtons("Certificates 1").first().performClick()
        waitFor("Are you sure you want to delete?")
        click("OK")
        waitToast("deleted")
        reopen("Education & Training")
        click("Certificates")
        waitFor("Kotlin Developer")
        assertEquals(0, texts("Associate Android Developer").size)
    }

    // ---- helpers ----

    /** Signs in, launches, and opens [item] from Profile (avatar menu › My Profile). */
    private fun open(item: String) {
        signIn()
        first = launch()
        toProfileItem(item)
    }

    /** Closes the activity and opens [item] again in a fresh one, so its content comes from the server. */
    private fun reopen(item: String) {
        first?.close(); first = null
        launch()
        toProfileItem(item)
    }

    private fun toProfileItem(item: String) {
        compose.mainClock.autoAdvance = false
        settle()
        compose.onNodeWithContentDescription("home_tab_top_bg").performTouchInput {
            val at = Offset(width - (15 + 20).dp.toPx(), (19 + 20).dp.toPx()); down(at); up()
        }
        waitFor("My Profile"); click("My Profile")
        waitFor(item); click(item)
    }

    private fun texts(t: String, exact: Boolean = true) =
        compose.onAllNodesWithText(t, substring = !exact, ignoreCase = !exact, useUnmergedTree = true).fetchSemanticsNodes()

    /** Drives the compose clock and the main looper by hand: dialog windows (password, delete) lay out only when the looper clock moves. */
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            layoutDialogs()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("$what; toast=${ShadowToast.getTextOfLatestToast()}\n" + tree())
            compose.mainClock.advanceTimeBy(50)
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** Lays out shown dialogs by hand: Robolectric does not draw them, so a relayout asked through invalidate() stays pending and Compose never idles. */
    private fun layoutDialogs() {
        fun lay(v: View) { (v as? ViewRootForTest)?.measureAndLayoutForTest(); if (v is ViewGroup) repeat(v.childCount) { lay(v.getChildAt(it)) } }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { lay(it.window!!.decorView) }
    }

    private fun settle() = repeat(10) { compose.mainClock.advanceTimeBy(50); org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) }

    private fun waitFor(t: String, exact: Boolean = false) = until("'$t' not shown") { texts(t, exact).isNotEmpty() }

    private fun tree() = compose.onAllNodes(SemanticsMatcher("root") { it.parent == null }).fetchSemanticsNodes()
        .joinToString("\n") { n -> node(n.id).printToString(60) }

    private fun node(id: Int) = compose.onNode(SemanticsMatcher("id $id") { it.id == id }, useUnmergedTree = true)

    /** Clicks the (last shown) node with exactly this text. */
    private fun click(t: String) {
        waitFor(t, exact = true)
        val n = texts(t).last()
        node(n.id).apply { runCatching { performScrollTo() } }.performClick()
        settle()
    }

    /** Unlabelled buttons in the same row as the text, left to right. */
    private fun rowButtons(t: String): List<SemanticsNodeInteraction> {
        waitFor(t, exact = true)
        val label = texts(t).first().boundsInRoot
        return compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= label.right && it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top }
            .sortedBy { it.boundsInRoot.left }.map { node(it.id) }
            .also { check(it.isNotEmpty()) { "no buttons beside '$t'\n" + tree() } }
    }

    /** The floating + button: the clickable nearest the bottom-right corner. */
    private fun fab(): SemanticsNodeInteraction {
        settle()
        val n = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .maxBy { it.boundsInRoot.bottom + it.boundsInRoot.right }
        return node(n.id)
    }

    /** The input under a form label (the nearest one below it). */
    private fun fieldBelow(label: String, clickable: Boolean = false): SemanticsNodeInteraction {
        waitFor(label, exact = true)
        val max = with(compose.density) { 120.dp.toPx() }
        val pairs = texts(label).mapNotNull { l ->
            compose.onAllNodes(if (clickable) hasClickAction() else hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes()
                .filter { it.boundsInRoot.top >= l.boundsInRoot.bottom - 1 && it.boundsInRoot.top - l.boundsInRoot.bottom < max && it.boundsInRoot.right > l.boundsInRoot.left }
                .minByOrNull { it.boundsInRoot.top }
        }
        check(pairs.isNotEmpty()) { "no field under '$label'\n" + tree() }
        return node(pairs.last().id).apply { runCatching { performScrollTo() } }
    }

    /** Clicks the check box beside the (last shown) text [t], in the same row. */
    private fun tick(t: String) {
        waitFor(t, exact = true)
        val label = texts(t).last().boundsInRoot
        val box = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .last { (it.boundsInRoot.right <= label.left + 1 || it.boundsInRoot.left >= label.right - 1) && it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top }
        node(box.id).performClick()
        settle()
    }

    /** Opens the date picker under [label] and takes its shown date with "Done". */
    private fun pickDate(label: String) {
        fieldBelow(label, clickable = true).performClick()
        waitFor("Select Date", exact = true)
        click("Done")
        until("date picker for '$label' stays") { texts("Select Date").isEmpty() }
    }

    private fun confirmPassword() {
        waitFor("Verify Password", exact = true)
        fieldBelow("Verify Password").performTextInput("123456")
        click("Verify")
        until("password dialog stays") { texts("Verify Password").isEmpty() }
    }

    private fun waitToast(part: String) =
        until("no toast with '$part'") { ShadowToast.getTextOfLatestToast()?.contains(part, ignoreCase = true) == true }
}
