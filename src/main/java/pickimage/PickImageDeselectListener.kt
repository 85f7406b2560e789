/*
 * Handles taps in the strip of chosen images. The tapped entry is removed, the first gallery item
 * with the same URI loses one from its count and is redrawn, and the fragment's selected count is
 * refreshed.
 */
package pickimage

import android.view.View
import app.adapter.click.SelectedGalleryItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment

class PickImageDeselectListener(
    val fragment: PickImageFragment
) : ItemClickListener {
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        i: Int
    ): Boolean {
        val selectedAdapter = fragment.selectedAdapter
        if (selectedAdapter != null) {
            val item = selectedAdapter.getItem(i)
            if (item != null) {
                fragment.selectedAdapter?.removeItem(i)
                val galleryAdapter = fragment.galleryAdapter
                if (galleryAdapter != null) {
                    val list = galleryAdapter.items
                    if (list != null) {
                        // The strip may hold one image several times, so one removal lowers the
                        // gallery count by one, e.g. 2 to 1. If no gallery item matches, only the
                        // strip changes.
                        val index = list.indexOfFirst { galleryItem ->
                            galleryItem is SelectedGalleryItem && galleryItem.data.uriString == item.data.uriString
                        }
                        if (index != -1) {
                            val galleryItem = fragment.galleryAdapter?.getItem(index) as? SelectedGalleryItem
                            if (galleryItem != null) {
                                galleryItem.count--
                                fragment.galleryAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
                fragment.updateSelectedCount()
            }
        }
        // Reports false whether or not anything changed.
        return false
    }
}
