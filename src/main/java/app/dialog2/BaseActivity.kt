package app.dialog2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentBase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the app's activities (splash, main, collage, free style, PIP, language): owns the
 * activity component, injects once when the context becomes available, and gives view models
 * from the app component through the Hilt view model factory.
 */
open class BaseActivity(layoutId: Int = 0) : AppCompatActivity(layoutId),
    GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        // Registered in the constructor so it runs before onCreate, as soon as a context exists.
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager {
        // Double-checked locking: one manager per activity.
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected open fun inject() {
        if (injected) return
        injected = true
        val component = generatedComponent() as ActivityComponentBase
        when (javaClass.simpleName) {
            "MainActivity" -> component.injectMainActivity()
            "CollageActivity" -> component.injectCollageActivity()
            "FreeStyleActivity" -> component.injectFreeStyleActivity()
            "PipActivity" -> component.injectPipActivity()
            "SplashActivity" -> component.injectSplashActivity()
            "SelectLanguageActivity" -> component.injectLanguageActivity()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
