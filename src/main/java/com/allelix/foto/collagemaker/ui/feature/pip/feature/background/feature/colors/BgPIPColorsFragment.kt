/*
 * Hosts the pip screen's background colour list. When its view is created, it first shares the pip
 * screen's current background with its view model. It then loads colours with ColorsDataLoader
 * inside a loading-state flow and passes the results to ColorsLoadedHandler, with IgnoreThrowable
 * given for failures.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.pip.callbacks.PipNetworkFragment
import bgcolors.ColorsDataLoader
import bgcolors.ColorsLoadedHandler
import com.allelix.foto.collagemaker.R
import app.dialog2.IgnoreThrowable
import data.flow.createLoadingStateFlow
import app.adapter.click.BaseItem

class BgPIPColorsFragment :
    PipNetworkFragment(R.layout.fragment_collage_feature_background_colors) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var adapter: ItemAdapter<BaseItem>? = null
    val viewModel by viewModels<BgPIPColorsViewModel>()

    /** Views looked up once per view, dropped with it. */
    val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view, so the map is emptied to avoid handing them
        // out after the view is recreated.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loaded list highlights the pip screen's current colour.
        viewModel.backgroundState = pipViewModel.currentBackground

        createLoadingStateFlow(viewModel) { ColorsDataLoader(viewModel).load() }
            .observeResult(IgnoreThrowable, ColorsLoadedHandler(this))
    }

}
