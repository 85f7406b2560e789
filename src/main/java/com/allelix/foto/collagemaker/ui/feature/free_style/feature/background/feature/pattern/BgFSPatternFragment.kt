/*
 * Loads pattern categories through PatternCategoryCoroutine and hands them to PatternListLoaded.
 * It then marks, in each category, the pattern that matches the current free style background. The
 * match reads backgroundState.value once per load, so a later background change is not reflected
 * by this block. The selection cache is emptied when the view is destroyed.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.click.PatternCategoryItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.dialog2.IgnoreThrowable
import app.freestyle.StateAwareFragment
import com.allelix.foto.collagemaker.R
import data.flow.createLoadingStateFlow
import ui.background.PatternCategoryCoroutine
import ui.background.PatternListLoaded

class BgFSPatternFragment : StateAwareFragment(R.layout.fragment_collage_feature_background_pattern) {
    val viewModel: BgFSPatternViewModel by viewModels()
    var itemAdapter: ItemAdapter<PatternCategoryItem>? = null
    private val selectionCache = mutableMapOf<Long, Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flowItems = viewModel
            .createLoadingStateFlow { PatternCategoryCoroutine(viewModel) }
        flowItems.observeResult(IgnoreThrowable) { items ->
            PatternListLoaded(this)(items)
            // Once the list has loaded, select the pattern matching the current background in each
            // category, otherwise reset it
            when (val patternState = freeStyleViewModel.backgroundState.value) {
                is Background.PatternImage -> {
                    // Walks the adapter's items, not the loaded items argument, so with no adapter
                    // nothing is selected. Example: asset paths [a, b, c] and image b give index
                    // 1, while image d gives -1 and that category is refreshed.
                    itemAdapter?.items?.onEach {item ->
                        val selectedIndex = item.patterns.indexOfFirst {
                            it.data.assetFilePath == patternState.image
                        }
                        if (selectedIndex == -1) item.refresh() else item.selectPattern(selectedIndex)
                    }
                }
                else -> itemAdapter?.items?.onEach { item ->
                    item.refresh()
                }
            }
        }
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
