package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.freestyle.FreeStyleBaseFragment
import app.collage.data.BackgroundType
import com.allelix.foto.collagemaker.R
import app.adapter.click.TabItem
import kotlinx.android.synthetic.main.fragment_collage_feature_free_style_background_group.*
import state.createLoadingStateFlow

class BackgroundFreeStyleFeatureFragment: FreeStyleBaseFragment(R.layout.fragment_collage_feature_free_style_background_group) {

    lateinit var stateHolder: ItemAdapter<TabItem>

    private val viewModel by viewModels<BackgroundFeatureViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One tab per BackgroundType value, in enum declaration order, so adding an enum constant
        // adds a tab.
        observeResult(viewModel.createLoadingStateFlow { BackgroundType.values().toList() }) { types: List<BackgroundType> ->
            showTabs(types)
        }

        buttonBgDone.setOnClickListener {
            // Done closes the background feature by going back to the root screen.
            exitToRoot()
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
