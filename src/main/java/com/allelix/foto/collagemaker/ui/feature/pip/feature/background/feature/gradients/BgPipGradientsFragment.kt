/*
 * Hosts the pip screen's gradient background list. On view creation it runs the view model's
 * loadGradients inside a loading-state flow and passes the results to GradientSelectionUpdater,
 * with IgnoreThrowable given for failures.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.pip.callbacks.PipNetworkFragment
import com.allelix.foto.collagemaker.R
import app.dialog2.IgnoreThrowable
import data.flow.createLoadingStateFlow
import app.adapter.click.BaseItem
import app.collage.data.Background
import talravex.GradientSelectionUpdater
import talravex.loadGradients

class BgPipGradientsFragment :
    PipNetworkFragment(R.layout.fragment_collage_feature_background_graidents) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Applies a chosen gradient by forwarding it to the pip screen's shared view model; being
         * static, it only needs a fragment reference.
         */
        fun dispatchState(that: BgPipGradientsFragment, state: Background) =
            that.pipViewModel.updateBackground(state)
    }

    var adapter: ItemAdapter<BaseItem>? = null
    val viewModel by viewModels<BgPipGradientsViewModel>()

    // Views found by id, kept with the fragment
    val viewCache = LinkedHashMap<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createLoadingStateFlow(viewModel) { viewModel.loadGradients() }
            .observeResult(IgnoreThrowable, GradientSelectionUpdater(this))
    }

}
