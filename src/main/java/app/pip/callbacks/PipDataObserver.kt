/*
 * Reacts to mask data paired with a flag. When the flag is true, the fragment prepares its view
 * from the data. Otherwise, the view model prepares a layout inside a loading-state flow, and the
 * resulting mask is set on the drag view.
 */
package app.pip.callbacks

import android.widget.LinearLayout
import app.dialog2.IgnoreThrowable
import app.collage.data.MaskData
import app.mask.Mask
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import com.ji.drag.DragView
import data.flow.createLoadingStateFlow

class PipDataObserver(private val fragment: PipFragment) {

    fun onPayload(payload: Pair<MaskData, Boolean>) {
        val data = payload.first
        if (payload.second) {
            (fragment.findCachedViewById(R.id.llBannerMain) as LinearLayout)
                .post { fragment.prepareView(data) }
        } else {
            val model = fragment.viewModel
            fragment.observeFlow(
                createLoadingStateFlow(model) { model.prepareLayout(data) },
                IgnoreThrowable,
                PipMaskCallback(fragment)
            )
        }
    }

    /**
     * Applies each mask that the flow emits to the drag view.
     */
    private class PipMaskCallback(private val fragment: PipFragment) : (Mask) -> Unit {
        override fun invoke(mask: Mask) {
            (fragment.findCachedViewById(R.id.dragView) as DragView).setMask(mask, true)
        }
    }
}
