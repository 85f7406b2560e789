/*
 * Shows the free style gradient list and links it both ways to the shared free style view model:
 * the current background comes in for highlighting, and picks go back out through the sink.
 * getData runs inside a loading-state flow whose results go to GradientListUpdater, and the
 * selection cache is emptied when the view is destroyed.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import app.dialog2.IgnoreThrowable
import app.freestyle.StateAwareFragment
import app.gradient.getData
import app.gradient.GradientListUpdater
import com.allelix.foto.collagemaker.R
import data.flow.createLoadingStateFlow

class BgFSGradientsFragment : StateAwareFragment(R.layout.fragment_collage_feature_background_graidents) {
    val viewModel: BgFSGradientsViewModel by viewModels()
    var itemAdapter: ItemAdapter<BaseItem>? = null
    private val selectionCache = mutableMapOf<Long, Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list highlights the current background, and a picked gradient becomes it.
        viewModel.selectedBackground = freeStyleViewModel.backgroundState
        // The bound reference keeps this fragment's freeStyleViewModel. Until it is set,
        // selectBackground calls the default no-op sink.
        viewModel.backgroundSink = freeStyleViewModel::changeBackground

        val flowItems = viewModel
            .createLoadingStateFlow { getData(viewModel) }
        flowItems.observeResult(IgnoreThrowable, GradientListUpdater(this))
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
