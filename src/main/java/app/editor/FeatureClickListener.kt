/*
 * Turns a tap on a feature item into a feature selection. The selection may be deferred behind an
 * ad when enough time has passed since the last ad.
 */
package app.editor

import android.view.View
import app.adapter.flex.ItemAdapter
import app.editor.config.EditorAdConfig
import app.editor.ui.ActionCallback
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment

class FeatureClickListener(private val fragment: EditorFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item is looked up only when the action runs, which may be after the ad closes. A
        // missing item passes a null feature.
        val action =
            {
                val feature =
                    fragment.adapter.getItemOrNull(position) as app.collage.item.FeatureItem?
                fragment.actionsHandler.selectFeature(feature?.feature, position)
            }
        val currentTime = System.currentTimeMillis()
        // Once the configured interval has passed, the action runs after the ad; otherwise it runs directly.
        if (currentTime - fragment.startTime >= (fragment.adConfig.value as EditorAdConfig).intervalMs) {
            // The time is reset before the ad is shown, so taps within the next interval skip the
            // ad.
            fragment.startTime = currentTime
            val adManager = fragment.adManager
            val activity = fragment.activity
            // With no activity, neither the ad nor the selection runs.
            if (activity != null) {
                adManager.showAd(activity, true, ActionCallback(action))
            }
        } else {
            action()
        }

        return false
    }
}
