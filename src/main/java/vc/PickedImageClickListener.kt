/*
 * Handles taps in the picked-image list by looking up the tapped item in the fragment's
 * stateHolder, not in the adapter argument, and blurring the image at its URI string.
 */
package vc

import android.view.View
import app.adapter.click.PickedGalleryItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurFragment

class PickedImageClickListener(private val fragment: BgPIPBlurFragment) : ItemClickListener {

    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        // A null stateHolder gives a null item, which falls to the else branch and returns false.
        return when (val item = fragment.stateHolder?.getItem(position)) {
            is PickedGalleryItem -> {
                // Without data or a URI string the tap is not consumed and selection is left
                // unchanged.
                item.data?.uriString?.let { path ->
                    // Deselect item first
                    adapter.deselectItem(position)

                    // Apply blur to the picked image
                    fragment.applyBlurToImage(path)
                    true
                } ?: false
            }
            else -> false
        }
    }
}
