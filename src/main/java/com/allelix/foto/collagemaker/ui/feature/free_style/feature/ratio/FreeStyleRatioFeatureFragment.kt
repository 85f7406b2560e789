/*
 * Shows the aspect ratio picker for the free style canvas. When the view is created, it wires
 * close and done buttons that both pop the parent's back stack and starts the recycler at the free
 * ratio. Each selection builds a state flow on freeStyleViewModel that runs
 * ChangeAspectRatioContinuation with the chosen ratio, and that flow is collected in
 * lifecycleScope. When the parent fragment's view holds a ViewPager2, the recycler also gets a
 * touch interceptor tied to that pager.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import app.freestyle.ChangeAspectRatioContinuation
import app.freestyle.FreeStyleBaseFragment
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import app.imaging.PagerTouchInterceptor
import aspectratio.AspectRatio
import data.flow.createStateFlow

/**
 * Lets the user pick the aspect ratio of the free style canvas.
 */
class FreeStyleRatioFeatureFragment : FreeStyleBaseFragment(R.layout.fragment_collage_feature_ratio) {

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        /**
         * close button.
         */
        requireView().findViewById<MaterialButton>(R.id.buttonClose)!!.also { view ->
            view.setOnClickListener {
                // Close and done both pop the back stack. The ratio is applied on selection, not
                // here, so leaving has nothing to commit.
                parentFragmentManager.popBackStack()
            }
        }

        /**
         * done button.
         */
        requireView().findViewById<MaterialButton>(R.id.buttonDone)!!.also { view ->
            view.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        /**
         * recycler view.
         */
        requireView().findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)!!.also { view ->
            view.setAspectRatio(AspectRatio.ASPECT_FREE)

            // Each selection makes its own flow and collector, and nothing here cancels an earlier
            // one.
            view.setItemSelectedListener { aspectRatioItemViewState ->

                /**
                 * on changed.
                 */
                val viewModel = freeStyleViewModel
                // freeStyleViewModel is read at selection time, inside the listener, not once when the
                // view is created.
                viewModel.createStateFlow {
                        // Built and invoked at once inside the flow block, with the ratio taken
                        // from the tapped item. The collector below discards whatever the flow
                        // yields.
                        ChangeAspectRatioContinuation(
                                viewModel,
                                aspectRatioItemViewState.aspectRatioItem.aspectRatio
                        )()
                }.let { stateFlow ->
                    lifecycleScope.launchWhenCreated { stateFlow.collect { } }
                }
            }
        }

        // Looks the recycler up again to put a PagerTouchInterceptor between it and the parent's
        // ViewPager2. If the parent fragment, its view or the pager is missing, the ?. chain stops
        // and no interceptor is added.
        requireView().findViewById<AspectRatioRecyclerView>(R.id.recyclerViewAspectRatios)!!.also { recyclerView ->
            parentFragment
                    ?.view
                    ?.findViewById<ViewPager2?>(R.id.viewPager)
                    ?.also { viewPager2 ->
                        recyclerView.addOnItemTouchListener(
                                PagerTouchInterceptor(
                                        recyclerView,
                                        viewPager2
                                )
                        )
                    }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** Read by the shared click dispatchers (app.collage.observe) before they run a case. */
        @JvmField
        val clinitTrigger: Int = 0
    }
}
