/*
 * Shows a list of collage layouts that fit the current number of images and highlights the layout
 * in use; both buttons only pop back. loadLayouts reads the image count and current layout from
 * the shared view model returned by getViewModel(). It then builds the items through
 * loadLayoutItems in a loading-state flow tied to featureViewModel. On success it installs a new
 * adapter whose clicks go to LayoutFeatureItemClickListener, which reads the adapter field back.
 * On failure it switches the state view to an error state.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.layout

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.collage3.StateFragment
import editor.callbacks.FragmentNav
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import data.flow.createLoadingStateFlow
import app.imaging.PagerTouchInterceptor
import app.adapter.click.CollageLayoutItem
import app.layout.LayoutFragmentAction
import app.layout.loadLayoutItems

class LayoutFeatureFragment : StateFragment(R.layout.fragment_collage_feature_layout) {

    private val featureViewModel: LayoutFeatureViewModel by viewModels()
    /**
     * Assigned only in the success handler of loadLayouts, so it stays null until a load succeeds;
     * this is why the click listener reaches it through safe calls.
     */
    internal var adapter: ItemAdapter<CollageLayoutItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts as soon as the view exists, before the button and refresh listeners are
        // set.
        loadLayouts()
        view.findViewById<MaterialButton>(R.id.buttonClose)
            .setOnClickListener { FragmentNav.popBack(this) }
        view.findViewById<MaterialButton>(R.id.buttonDone).setOnClickListener { FragmentNav.popBack(this) }
        view.findViewById<StateNetworkView>(R.id.stateView)
            .onRefreshListener = LayoutFragmentAction(this)
    }

    fun loadLayouts() {
        // Both values are read once when a load starts, so a running load keeps the image count
        // and layout from the moment it was called.
        val imageCount = getViewModel().imagePaths.size
        val currentLayout = getViewModel().collageState.quoLayout
        val viewModel = featureViewModel
        observeResult(
            createLoadingStateFlow(viewModel) {
                loadLayoutItems(
                    viewModel,
                    imageCount,
                    currentLayout,
                )
            },
            catchFunction = {
                requireView().findViewById<StateNetworkView>(R.id.stateView).setNetworkState(2)
            },
            resultHandler = { data: LayoutFeatureViewModel.ResultData ->
                val newAdapter = ItemAdapter<CollageLayoutItem>(data.items, 2)
                newAdapter.selectMode = 1
                newAdapter.setOnItemClickListener(LayoutFeatureItemClickListener(this))
                adapter = newAdapter
                adapter?.setSelectedIndex(data.selectedIndex)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = adapter
                // The list sits inside the parent's pager, so pager swipes are kept off the list
                val pager = parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)
                if (pager != null) {
                    // If the parent has no view or no view with that id, the lookup yields null
                    // and the list gets no interceptor.
                    recyclerView.addOnItemTouchListener(PagerTouchInterceptor(recyclerView, pager))
                }
            },
        )
    }
}
