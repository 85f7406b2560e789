/*
 * Handles a tap on a layout row. The work runs inside the block handed to the fragment's
 * showAdThen. It marks the tapped row selected and builds a layout from the row's data. If that
 * succeeds, it stores the layout in the shared collage state and posts it on layoutEvent with a
 * flag that says whether the layout kind changed.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.layout

import app.adapter.flex.ItemAdapter
import android.view.View
import app.collage.CollageLayoutFactory
import com.telvivo.grid.GridCollageLayout
import app.geometry.ImageCollageLayout
import app.listener2.ItemClickListener

class LayoutFeatureItemClickListener(private val fragment: LayoutFeatureFragment) :
        ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {

        fragment
                .showAdThen({
                    // A position with no item gives null, and then nothing at all happens.
                    fragment.adapter?.getItemOrNull(position)?.let {
                        // The row is selected before the layout is built, so a row whose data
                        // yields no layout still ends up selected.
                        fragment.adapter?.select(position)
                        fragment.getViewModel().run {
                            val layout =
                                    CollageLayoutFactory.createLayout(
                                            fragment.requireContext(), it.data)
                            if (layout != null) {
                                // The old layout must be read before it is overwritten below, or
                                // the kind comparison would compare the new layout with itself.
                                val backupLayout = collageState.quoLayout
                                // True when switching between a grid layout and an image layout
                                val hasChanged =
                                        backupLayout is GridCollageLayout &&
                                                layout is ImageCollageLayout ||
                                                backupLayout is ImageCollageLayout &&
                                                        layout is GridCollageLayout
                                collageState.quoLayout = layout
                                // For example, grid to image gives true, image to image gives
                                // false, and a layout of neither kind on either side gives false.
                                layoutEvent.value = Pair(layout, hasChanged)
                            }
                        }
                    }
                })
        // Returns false whether or not the deferred block has run.
        return false
    }
}
