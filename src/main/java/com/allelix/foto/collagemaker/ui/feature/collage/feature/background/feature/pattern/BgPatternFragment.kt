/*
 * Shows pattern categories and marks the pattern that matches the collage's current background.
 * The loaded list goes through PatternListCallback first, then the fragment walks the adapter's
 * categories. With a PatternImage background, each category selects the pattern whose asset path
 * equals the image, and every other case refreshes the category.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.collage3.StateFragment
import com.allelix.foto.collagemaker.R
import app.adapter.click.PatternCategoryItem
import app.collage.data.Background
import app.dialog2.IgnoreThrowable as ObserveMode
import background.pattern.PatternListCallback

class BgPatternFragment :
    StateFragment(R.layout.fragment_collage_feature_background_pattern) {

    /**
     * Null until the pattern list has loaded; the selection pass in onViewCreated runs after that.
     */
    var adapter: ItemAdapter<PatternCategoryItem>? = null
    private val viewModel: BgPatternViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs first because the adapter is read right after it.
        observeResult(viewModel.load(), ObserveMode.DEFAULT) { list ->
            PatternListCallback(this)(list)

            // Once the list has loaded, select the pattern of the current background in each
            // category, or clear the selection
            val currentBackground = collageViewModel().collageState.background
            if (currentBackground is Background.PatternImage) {
                adapter?.items?.forEach {
                    // indexOfFirst gives -1 when no pattern in this category matches, for example
                    // when the path exists only in another category.
                    val index = it.patterns.indexOfFirst { item ->
                        item.data.assetFilePath == currentBackground.image
                    }
                    if (index != -1) {
                        it.selectPattern(index)
                    } else {
                        it.refresh()
                    }
                }
            } else {
                // Any background that is not a PatternImage just refreshes each category, so none
                // is selected.
                adapter?.items?.forEach {
                    it.refresh()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
