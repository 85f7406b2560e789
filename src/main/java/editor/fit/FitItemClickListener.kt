/*
 * Handles taps in the fit feature list. It maps the tapped item's CanvasFeature to a navigation
 * destination. It returns to that destination when safePopBackStack reports it, or navigates to it
 * otherwise, then marks the tapped row selected.
 */
package editor.fit

import android.view.View
import util.ClickGuard
import app.adapter.flex.ItemAdapter
import app.collage.item.FeatureItem
import app.feature.CanvasFeature
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment

class FitItemClickListener(val fragment: FitFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Taps the guard skips change nothing: no navigation and no selection.
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            val item = fragment.adapter.getItem(position) as FeatureItem?
            val feature = item?.feature
            // Stays 0 when the item is null or its feature is not one of the three cases below.
            var navigationId = 0

            when (feature) {
                CanvasFeature.RATIO -> {
                    navigationId = R.id.fitRationFragment
                }

                CanvasFeature.BACKGROUND -> {
                    navigationId = R.id.elriTecFragment
                }

                CanvasFeature.BORDER -> {
                    navigationId = R.id.veldeNexFragment
                }

                else -> {}
            }

            // When safePopBackStack returns true, the stack is popped back to navigationId;
            // otherwise that destination is pushed.
            if (AppUtils.safePopBackStack(FitFeatureFragment.getNavController(fragment), navigationId)) {
                FitFeatureFragment.getNavController(fragment).popBackStack(navigationId, false)
            } else {
                FitFeatureFragment.getNavController(fragment).navigate(navigationId, null, null)
            }
            fragment.adapter.selectItem(position)
        }
        // Returns false on both paths, whether the tap was handled or skipped.
        return false
    }
}
