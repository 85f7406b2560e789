/*
 * Shows the free style background colour list. On view creation the fragment points its view model
 * at the shared free style background, wraps loadColorItems in a loading-state flow and hands the
 * results to BgFSColorsObserver. The selection cache lives only as long as the view and is emptied
 * in onDestroyView.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import app.bgcolors.loadColorItems
import app.bgcolors.BgFSColorsObserver
import app.dialog2.IgnoreThrowable
import app.freestyle.StateAwareFragment
import com.allelix.foto.collagemaker.R
import data.flow.createLoadingStateFlow

class BgFSColorsFragment : StateAwareFragment(R.layout.fragment_collage_feature_background_colors) {
    val viewModel: BgFSColorsViewModel by viewModels()
    var itemAdapter: ItemAdapter<BaseItem>? = null
    private val selectionCache = mutableMapOf<Long, Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loaded list highlights the current free style colour.
        viewModel.selectedColor = freeStyleViewModel.backgroundState
        // The load block is built only after selectedColor is set, so the loader reads the shared
        // state, not the null placeholder.
        val flowItems = viewModel
            .createLoadingStateFlow { viewModel.loadColorItems() }
        flowItems.observeResult(IgnoreThrowable, BgFSColorsObserver(this))
    }

    fun clearViewCache() {
        selectionCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
