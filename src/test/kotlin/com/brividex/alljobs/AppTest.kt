package com.brividex.alljobs

import android.content.ContentProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import backend.Backend
import common.utils.Resource
import domain.model.login.LoginRequest
import domain.usecase.login.LoginUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        Backend.reset()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.brividex.alljobs.androidx-startup")
        Robolectric.setupContentProvider(
            Class.forName("org.jetbrains.compose.resources.AndroidContextProvider").asSubclass(ContentProvider::class.java),
            "com.brividex.alljobs.resources.AndroidContextProvider"
        )
    }

    /** Signs in through the app's own LoginUseCase (the token is stored as the app stores it). */
    fun signIn(emailOrPhone: String = "rahim@example.com", password: String = "123456") = runBlocking {
        val login = GlobalContext.get().get<LoginUseCase>()
        check(login(LoginRequest(emailOrPhone, password)).last() is Resource.Success)
    }

    fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    /** Answers the file picker the activity has just opened with a file [name] holding [bytes], served by the app's FileProvider. */
    fun pickFile(scenario: ActivityScenario<MainActivity>, name: String, bytes: ByteArray) = scenario.onActivity { activity ->
        val file = java.io.File(activity.filesDir, name).apply { writeBytes(bytes) }
        // FileProvider keeps each authority's roots in a static cache; every Robolectric test has a new files folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, "com.brividex.alljobs.provider", file)
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    @After
    fun close() {
        scenario?.close()
        stopKoin()
    }

    companion object {
        val baseUrl: String by lazy { Backend.start(0).also { System.setProperty("api.url", it) } }
    }
}
