/*
 * Checks that a signed-out launch opens on the sign-in home and saves a PNG of that first screen.
 */
package com.brividex.alljobs

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * NATIVE graphics lets Robolectric draw real pixels, which captureToImage needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {
    /** The start: signed out, the app opens on the sign-in home; its picture goes to target/screenshots. */
    @Test
    fun startsOnSignInHome() {
        launch()
        compose.waitForIdle()
        compose.onNodeWithText("Sign in", substring = true).assertExists()
        // The path is relative to the working directory, and mkdirs creates the folder if it is
        // missing.
        val png = File("target/screenshots/first-screen.png").apply { parentFile.mkdirs() }
        png.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
