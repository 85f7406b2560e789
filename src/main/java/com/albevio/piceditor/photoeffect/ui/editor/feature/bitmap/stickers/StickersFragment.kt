/*
 * Shows sticker groups in a pager inside the editor. On view creation it attaches three observers:
 * one to the editor's state events, one to the item list and one to the network state. It then
 * loads the items in setupViews. Turning a page reports that group's id to the editor, and the
 * error view's refresh posts the stickers feature again and reloads.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers

import com.albevio.piceditor.photoeffect.view.setOnRefreshListener
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.callbacks2.EventRouter
import app.callbacks2.MultiCaseHandler
import com.allelix.foto.collagemaker.R
import app.editor.ui.BaseEditorFragment
import app.feature.AddFeature
import app.editor.handlers.ActionMapper
import kotlinx.android.synthetic.main.fragment_feature_stickers.*
import results.ItemsViewModel

class StickersFragment : BaseEditorFragment<ItemsViewModel>(
    R.layout.fragment_feature_stickers, ItemsViewModel::class.java
) {

    companion object {
        const val defaultPosition = 0
    }

    override fun onViewCreatedExtra() {
        editorViewModel.stateEvent.observe(viewLifecycleOwner, EventRouter(this, 4))

        viewModel.items.observe(viewLifecycleOwner, MultiCaseHandler(this, 3))

        viewModel.networkState.observe(viewLifecycleOwner, ActionMapper(this, 4))

        // pass the id of the selected sticker group to the editor
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The id is looked up by page position in the current item list; if the list has
                // no value yet or the id is null, nothing is sent.
                val id = viewModel.items.value?.get(position)?.id
                if (id != null) {
                    editorViewModel.setName(id)
                }
            }
        })

        errorNetworkView.setOnRefreshListener {
            // The stickers feature is posted to the editor again before the items are reloaded.
            editorViewModel.imageEvent.setValueIfNotNull(AddFeature.STICKERS)
            viewModel.load()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.load()
    }

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }

    /** The view with this id in the panel's layout (ActionMapper kind 4: the error view). */
    fun findChildView(id: Int): android.view.View? = view?.findViewById(id)
}
