package com.brividex.alljobs

import android.content.ContentProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import backend.Backend
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the backend stand-in once, points the app at it and launches MainActivity. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun providers() {
        baseUrl
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.brividex.alljobs.androidx-startup")
        Robolectric.setupContentProvider(
            Class.forName("org.jetbrains.compose.resources.AndroidContextProvider").asSubclass(ContentProvider::class.java),
            "com.brividex.alljobs.resources.AndroidContextProvider"
        )
    }

    fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    @After
    fun close() {
        scenario?.close()
        stopKoin()
    }

    companion object {
        val baseUrl: String by lazy { Backend.start(0).also { System.setProperty("api.url", it) } }
    }
}
