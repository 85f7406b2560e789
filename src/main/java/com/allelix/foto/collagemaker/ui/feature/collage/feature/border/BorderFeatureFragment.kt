/*
 * Runs the border editor. It loads the border color list into BorderColorsHandler and wires the
 * size, corner roundness and resize sliders to their listeners, with the tracking listeners
 * cleared. Close and done both get the same DoneClickListener. Last, it positions each slider from
 * the current collage state.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.border

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.collage3.StateFragment
import borderui.BorderColorsHandler
import borderui.BorderResizeListener
import borderui.BorderRoundListener
import borderui.BorderSizeListener
import borderui.DoneClickListener
import com.allelix.foto.collagemaker.R
import app.adapter.click.BaseItem
import kotlinx.android.synthetic.main.fragment_collage_feature_border.*
import app.dialog2.IgnoreThrowable as ObserveMode
import util.MathUtil

class BorderFeatureFragment :
    StateFragment(R.layout.fragment_collage_feature_border) {

    var adapter: ItemAdapter<BaseItem>? = null
    private val viewModel: BorderFeatureViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult(viewModel.load(), ObserveMode.DEFAULT, BorderColorsHandler(this))
        skBorderSize.let {
            it.progressChangedListener = BorderSizeListener(this)
            it.trackingListener = null
        }

        skBorderRound.let {
            it.progressChangedListener = BorderRoundListener(this)
            it.trackingListener = null
        }

        skBorderResize.let {
            it.progressChangedListener = BorderResizeListener(this)
            it.trackingListener = null
        }

        // Close and done behave the same; both pass this fragment and 0.
        buttonClose.setOnClickListener(DoneClickListener(this, 0))
        buttonDone.setOnClickListener(DoneClickListener(this, 0))

        val collageState = collageViewModel().collageState
        // Each stored value is converted to slider progress against its own range: padding 0 to
        // 20, radius 0 to 80 and resize percent 0 to 30.
        skBorderSize.setProgress(MathUtil.toProgress(collageState.padding, 0F, 20F))
        skBorderRound.setProgress(MathUtil.toProgress(collageState.radius, 0F, 80F))
        skBorderResize.setProgress(MathUtil.toProgress(collageState.resizePercent, 0F, 30F))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
