package app.actions

import android.view.View
import app.settings.listeners.openMarketPage
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment

/**
 * Settings' Rate button: opens the app's store page.
 */
class EventActionListener(private val fragment: SettingsFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        openMarketPage(context, context.packageName)
    }
}
