/*
 * Starts Koin with the application context and sharedModule, then runs auth and notification
 * start-up.
 */
package com.brividex.alljobs

import android.app.Application
import common.initializer.AuthInitializer
import di.sharedModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import shared.setupNotification

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(sharedModule)
        }
        // Runs after startKoin, so any Koin lookup in these two calls finds sharedModule
        // registered.
        AuthInitializer.onApplicationStart()
        setupNotification()
    }
}
