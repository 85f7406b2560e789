/*
 * Shows decoration packs in a pager inside the editor. setupViews asks the pack view model to load
 * the packs, and onViewCreatedExtra binds the results to the views. Each new pack list replaces
 * the pager adapter, and the network state drives the error view. That view's refresh first
 * re-sends the decorations feature to the editor and then loads again. Scrolling the pager
 * publishes the current pack's id to the editor's name event.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import app.ui.decoration.DecorationPackViewModel
import app.ui.decoration.DecorationPagerAdapter
import com.albevio.piceditor.photoeffect.view.setOnRefreshListener
import com.albevio.piceditor.photoeffect.view.setState
import app.editor.ui.BaseEditorFragment
import app.editor.elritec.EditorCallback
import app.feature.AddFeature

class DecorationsFragment : BaseEditorFragment<DecorationPackViewModel>(
        R.layout.fragment_feature_decorators,
        DecorationPackViewModel::class.java
) {

    override fun onViewCreatedExtra() {
        // A refresh aimed at this panel pages to the decoration pack named in its data.
        editorViewModel.stateEvent.observe(viewLifecycleOwner, EditorCallback(this, 5))
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<StateNetworkView>(R.id.errorNetworkView)!!.setState(state)
        }
        viewModel.packs.observe(viewLifecycleOwner) { decoPacks ->
            val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)!!
            // A new adapter is built for each emission, so the pager always reflects the latest
            // list rather than patching the old one.
            viewPager.adapter = DecorationPagerAdapter(childFragmentManager, decoPacks)
        }

        requireView().findViewById<StateNetworkView>(R.id.errorNetworkView)!!.setOnRefreshListener {
            // Every refresh signals the editor as well as reloading, so both the editor and this
            // panel react to one tap.
            editorViewModel.imageEvent.setValueForAll(AddFeature.DECORATIONS)
            viewModel.loadDecorationPacks()
        }

        requireView().findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This fires on every scroll step, not only when a page settles, so the same id
                // can be sent many times. Nothing is sent while packs holds no list.
                viewModel.packs.value?.get(position)?.id?.let(editorViewModel.nameEvent::setValueForAll)
            }
        })
    }

    override fun setupViews(bundle: Bundle?) {
        viewModel.loadDecorationPacks()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** A view of this fragment's layout by id, as the Java observers look it up. */
    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)
}
