package com.brividex.alljobs

import common.utils.Resource
import domain.usecase.profile.overview.GetJobSeekerDetailsUseCase
import kotlinx.coroutines.flow.toList
import common.manager.AppStateManager
import domain.model.login.LoginRequest
import domain.usecase.login.LoginUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class CoreTest : AppTest() {
    /** A use case reaches the backend at the configured base URL with the bearer token and decodes its answer. */
    @Test
    fun useCaseReachesBackendWithBearerToken() = runBlocking {
        AppStateManager.logout()
        val details = GlobalContext.get().get<GetJobSeekerDetailsUseCase>()
        // Without the bearer token the server does not answer with the user's profile.
        assertNotEquals("rahim@example.com", (details().toList().last() as? Resource.Success)?.data?.email)
        check(GlobalContext.get().get<LoginUseCase>()(LoginRequest("rahim@example.com", "123456")).toList().last() is Resource.Success)
        val answer = details().toList().last()
        assertEquals("rahim@example.com", (answer as Resource.Success).data?.email)
    }
}
