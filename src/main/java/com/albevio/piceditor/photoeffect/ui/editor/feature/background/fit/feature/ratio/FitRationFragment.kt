/*
 * Shows the aspect-ratio list with AspectRatio.ASPECT_FREE set at setup, and passes each ratio the
 * user picks to the shared view model rather than this fragment's own.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.ratio

import android.os.Bundle
import aspectratio.AspectRatio
import com.allelix.foto.collagemaker.R
import fitratio.FitRationViewModel
import kotlinx.android.synthetic.main.fragment_fit_ratio.*
import app.viewmodelbase.BaseViewModelFragment

class FitRationFragment : BaseViewModelFragment<FitRationViewModel>(R.layout.fragment_fit_ratio, FitRationViewModel::class.java) {

    override fun setupViews(savedInstanceState: Bundle?) {
        val recyclerView = recyclerViewAspectRatios
        recyclerView.setAspectRatio(AspectRatio.ASPECT_FREE)
        recyclerView.setItemSelectedListener {
            // The listener gets the whole selected list item; only its aspectRatio is passed on.
            getSharedViewModel().onAspectRatioSelected(it.aspectRatioItem.aspectRatio)
        }
    }
}
