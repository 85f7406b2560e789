/*
 * Handles taps on gallery items and keeps each SelectedGalleryItem's count in step with its
 * entries in the selected strip. In single-pick mode a tap confirms that image at once through
 * showAdThen and ConfirmSelectionLambda. Otherwise a tap on btnPlus takes one pick away, and any
 * other tap adds one within the config's max. Each change ends with updateSelectedCount.
 */
package pickimage

import android.view.View
import app.adapter.click.SelectedGalleryItem
import app.adapter.click.SelectedImageItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment
import android.util.Log

class PickImageItemClickListener(
    val fragment: PickImageFragment
) : ItemClickListener {
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        i: Int
    ): Boolean {
        val galleryAdapter = fragment.galleryAdapter
        val item = galleryAdapter?.getItem(i)
        val galleryItem = item as? SelectedGalleryItem ?: return false
        // Single-pick mode skips the counts and the strip entirely and confirms just this one URI.
        if (fragment.viewModel.requireConfig().finishWhenSelectSingle) {
            val list = listOf(galleryItem.data.uriString)
            fragment.showAdThen(
                ConfirmSelectionLambda(fragment, list)
            )
            return false
        }
        if (view.id == R.id.btnPlus) {
            galleryItem.count = galleryItem.count - 1
            fragment.galleryAdapter?.notifyItemChanged(i)
            val selectedData = galleryItem.data
            val selectedAdapter = fragment.selectedAdapter
            if (selectedAdapter != null) {
                val list = selectedAdapter.items
                if (list != null) {
                    // Only the first strip entry with this URI is removed, so one tap undoes one
                    // of several picks of the same image.
                    val index = list.indexOfFirst { selectedItem ->
                        selectedItem.data.uriString == selectedData.uriString
                    }
                    if (index != -1) {
                        fragment.selectedAdapter?.removeItem(index)
                    }
                }
            }
            fragment.updateSelectedCount()
        } else {
            val maxCount = fragment.viewModel.requireConfig().max
            val selectedAdapter = fragment.selectedAdapter
            // The limit counts strip entries, duplicates included: with max 3 and three entries,
            // further taps are ignored. A missing strip adapter counts as zero entries.
            if (maxCount > (selectedAdapter?.itemCount ?: 0)) {
                galleryItem.count = galleryItem.count + 1
                fragment.galleryAdapter?.notifyItemChanged(i)
                val selectedData = galleryItem.data
                if (selectedAdapter != null) {
                    val selectedImageItem = SelectedImageItem(selectedData)
                    val itemCount = selectedAdapter.itemCount
                    Log.d("FlexibleAdapter", "addItem delegates addition to addItems!")
                    selectedAdapter.addItems(itemCount, listOf(selectedImageItem))
                }
                fragment.updateSelectedCount()
            }
        }
        return false
    }
}
