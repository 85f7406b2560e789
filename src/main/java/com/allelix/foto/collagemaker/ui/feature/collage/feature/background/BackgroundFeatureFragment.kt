/*
 * Shows the background feature panel. When its view is created, it starts loading the tabs through
 * a loading-state flow on its own BackgroundViewModel and hands the loaded result to
 * TabsLoadedCallback with this fragment. The Done button is wired at the same time, so both hooks
 * are set up again for each new view.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.background.ActionClickListener
import app.background.BackgroundViewModel
import app.background.loadTabs
import app.background.TabsLoadedCallback
import app.collage3.AdAwareFragment
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import data.flow.createLoadingStateFlow
import app.adapter.click.TabItem

class BackgroundFeatureFragment :
    AdAwareFragment(R.layout.fragment_collage_feature_background_group) {

    val viewModel2: BackgroundViewModel by viewModels()
    internal var featureAdapter: ItemAdapter<TabItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel2.createLoadingStateFlow { loadTabs() }
            .observeResult({}, TabsLoadedCallback(this))

        // ActionClickListener receives this fragment and the action code 0.
        view.findViewById<MaterialButton>(R.id.buttonBgDone)
            .setOnClickListener(ActionClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
