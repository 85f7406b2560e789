/*
 * Shows the background gradient picker: on view creation it observes the combined gradient list
 * from BgGradientsViewModel in DEFAULT mode and passes results to a GradientsListHandler built
 * with this fragment.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.collage3.StateFragment
import com.allelix.foto.collagemaker.R
import bggradient.GradientsListHandler
import app.adapter.click.BaseItem
import app.dialog2.IgnoreThrowable as ObserveMode

class BgGradientsFragment :
    StateFragment(R.layout.fragment_collage_feature_background_graidents) {

    /**
     * Starts null and is never assigned in this class, so anything that reads it must handle null.
     */
    var adapter: ItemAdapter<BaseItem>? = null
    private val viewModel: BgGradientsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult(viewModel.load(), ObserveMode.DEFAULT, GradientsListHandler(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
