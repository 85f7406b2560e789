package app.dialog2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponentBase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the app's layout fragments (home, settings, projects, premium, editors): inflates
 * the given layout, owns the fragment component (its host must be a Hilt activity) and gives view
 * models from the app component through the Hilt view model factory.
 */
open class LayoutFragment(layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun componentManager(): FragmentComponentManager {
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentBase
            when (javaClass.simpleName) {
                "HomeFragment" -> component.injectHomeFragment()
                "CollageFragment" -> component.injectCollageFragment()
                "FreeStyleFragment" -> component.injectFreeStyleFragment()
                "PipFragment" -> component.injectPipFragment()
                "ProjectFragment" -> component.injectProjectFragment()
                "PremiumFragment" -> component.injectPremiumFragment()
                "SettingsFragment" -> component.injectSettingsFragment()
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
