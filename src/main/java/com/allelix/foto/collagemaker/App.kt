package com.allelix.foto.collagemaker

import android.app.Application
import app.config.ContextModule
import app.di.AppComponentImpl
import app.di.SingletonComponentBase
import app.locale.Lingver
import app.modules.ActivityRetainedModule
import app.modules.DatabaseModule
import app.photo.AppModule
import app.photo.SharedModule
import app.review.ReviewPrefs
import app.review.ReviewRegistry
import app.startup.AdController
import app.startup.AdSdkInitializer
import app.ads2.AdNetwork
import app.modules.PreferencesModule
import core.AppContextHolder
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import editor.context.ContextHolder

/**
 * The application: holder of the app-wide DI component (AppComponentImpl), which the Hilt runtime
 * reaches through [GeneratedComponentManagerHolder] for every Hilt activity, fragment and view
 * model; and the app-wide set-up (context holders, locale, ads).
 */
class App : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager(ComponentSupplier {
        AppComponentImpl(
            ActivityRetainedModule(),
            ContextModule(),
            ContextHolder(this),
            DatabaseModule(),
            SharedModule(),
            AppModule(),
            PreferencesModule(),
            ContextModule()
        )
    })

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Read by static initialisers all over the app, so it is set before anything else runs.
        AppContextHolder.context = this
        super.onCreate()
        (generatedComponent() as SingletonComponentBase).onCreate()

        // In-app review: counts launches from the first install; the splash asks for the review
        // flow once enough launches and days have passed.
        val reviewPrefs = ReviewPrefs(this)
        ReviewRegistry.prefs = reviewPrefs
        ReviewRegistry.config = ReviewRegistry.ReviewConfig(minLaunches = 3, minDays = 3, maxPrompts = 3, enabled = true)
        val prefs = reviewPrefs.getPrefs()
        if (!prefs.contains("install_date")) {
            prefs.edit().putLong("install_date", System.currentTimeMillis()).apply()
        }
        prefs.edit().putInt("launch_times", prefs.getInt("launch_times", 0) + 1).apply()

        // The stored app language is applied to the application and to every activity created.
        Lingver.init(this)

        // Ad SDKs start once per process; ads stay off while premium is bought (checked per show).
        AdController.initialized = true
        AdSdkInitializer(listOf(AdNetwork.ADMOB), this, null, false).invoke()
    }

    /**
     * Called by the splash once the remote config fetch has completed: the activated values
     * replace the defaults the ad code has used so far.
     */
    fun loadRemoteConfigs() {
        AdController.adsEnabled = true
    }
}
