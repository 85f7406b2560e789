/*
 * Shows the aspect-ratio picker of the collage screen and passes each choice on to the view model
 * returned by getViewModel(). The list starts on the free ratio. Each selection builds a state
 * flow that calls changeAspectRatio with that view model and the chosen ratio, then collects the
 * flow in the fragment's lifecycle scope. The close and done buttons hand control to
 * RatioRefreshAction and RatioSyncAction, each built around this fragment.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.collage.observe.changeAspectRatio
import app.collage3.AdAwareFragment
import app.imaging.PagerTouchInterceptor
import app.ratio.RatioRefreshAction
import app.ratio.RatioSyncAction
import aspectratio.AspectRatio
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import data.flow.createStateFlow

class RatioFeatureFragment : AdAwareFragment(R.layout.fragment_collage_feature_ratio) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.buttonClose).setOnClickListener { RatioRefreshAction(this).invoke() }

        requireView().findViewById<MaterialButton>(R.id.buttonDone).setOnClickListener { RatioSyncAction(this).invoke() }

        val aspectRatioRecyclerView = requireView().findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)

        // Each time the view is created, the list is set back to the free ratio.
        aspectRatioRecyclerView.setAspectRatio(AspectRatio.ASPECT_FREE)

        aspectRatioRecyclerView.setItemSelectedListener { aspectRatioHolder ->

            val aspectRatio = aspectRatioHolder.aspectRatioItem.aspectRatio

            val flow = getViewModel().createStateFlow { changeAspectRatio(getViewModel(), aspectRatio) }

            // Collected values are discarded. launchWhenCreated runs the collection only while the
            // lifecycle is at least CREATED, and each selection starts a new collection.
            lifecycleScope.launchWhenCreated { flow.collect { } }
        }

        val recyclerView = requireView().findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)

        // Only hooked up when the parent fragment hosts a pager
        parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let {

            aspectRatioRecyclerView.addOnItemTouchListener(PagerTouchInterceptor(recyclerView, it))
        }

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
