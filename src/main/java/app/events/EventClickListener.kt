/*
 * A click listener that passes a fixed page address and the fragment's context to openUrl on every
 * click.
 */
package app.events

import android.view.View
import app.settings.listeners.openUrl
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment

/**
 * Settings' Privacy policy button: opens the policy page.
 */
class EventClickListener(private val fragment: SettingsFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        openUrl(fragment.requireContext(), "https://developer.example/home")
    }
}
