/*
 * Shows pattern categories for the pip background. On view creation it loads the categories with
 * getPatternCategory inside a loading-state flow, and each result goes to PatternListCallback
 * first. After that, the fragment matches the pip screen's current background against every
 * category in the adapter.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.pip.callbacks.PipNetworkFragment
import com.allelix.foto.collagemaker.R
import app.dialog2.IgnoreThrowable
import data.flow.createLoadingStateFlow
import app.adapter.click.PatternItem
import app.adapter.click.PatternCategoryItem
import app.collage.data.Background
import app.pip.background.getPatternCategory
import app.pip.background.PatternListCallback

class BgPIPPatternFragment : PipNetworkFragment(R.layout.fragment_collage_feature_background_pattern) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel by viewModels<BgPIPPatternViewModel>()
    var adapter: ItemAdapter<PatternCategoryItem>? = null

    /** Views looked up by id, kept for the current view. */
    val viewCache = mutableMapOf<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createLoadingStateFlow(viewModel) { getPatternCategory(viewModel) }
            .observeResult(IgnoreThrowable) { list ->
                PatternListCallback(this)(list)

                // Once the list has loaded, restore the selection of the currently applied
                // pattern, if any
                val prevBg = pipViewModel.currentBackground.value
                if (prevBg is Background.PatternImage) {
                    // This runs after PatternListCallback, so the adapter is expected to hold the
                    // loaded categories; with a null adapter or null items the block does nothing.
                    adapter?.items?.forEach { pattern ->
                        val patterns: List<PatternItem> = pattern.patterns
                        // -1 means no match in this category. For example, if the applied image is
                        // the third asset, selected becomes 2 and the loop stops there.
                        var selected = -1
                        for ((index, asset) in patterns.withIndex()) {
                            if (asset.data.assetFilePath == prevBg.image) {
                                selected = index
                                break
                            }
                        }
                        // A category without the applied pattern is only refreshed, so nothing in
                        // it is marked.
                        if (selected == -1) pattern.refresh()
                        else pattern.selectPattern(selected)
                    }
                } else {
                    // When the background is not a pattern image, there is nothing to select, so
                    // every category just refreshes.
                    adapter?.items?.forEach { initProViewHolders ->
                        initProViewHolders.refresh()
                    }
                }
            }
    }

}
