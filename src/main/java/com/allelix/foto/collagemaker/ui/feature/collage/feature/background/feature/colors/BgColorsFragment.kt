/*
 * Shows the background color picker: once the view exists, it observes the list from
 * BgColorsViewModel in DEFAULT mode and passes each result to a ColorsListHandler built with this
 * fragment.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.colors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.collage3.StateFragment
import colorlist.ColorsListHandler
import com.allelix.foto.collagemaker.R
import app.adapter.click.BaseItem
import app.dialog2.IgnoreThrowable as ObserveMode

class BgColorsFragment :
    StateFragment(R.layout.fragment_collage_feature_background_colors) {

    private val viewModel: BgColorsViewModel by viewModels()

    /**
     * Danh sách các màu sắc của background.
     */
    var adapter: ItemAdapter<BaseItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load() builds a new flow each time the view is created, so the list is observed again
        // after each view recreation.
        observeResult(viewModel.load(), ObserveMode.DEFAULT, ColorsListHandler(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
