/*
 * Turns the loaded image list into a fresh adapter stored on the fragment and attaches it to the
 * picked-images recycler view.
 */
package blurbackground

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.PickedGalleryItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurFragment

@Suppress("UNCHECKED_CAST")
class PickedImagesObserver(private val fragment: BgFSBlurFragment) : (List<Any>) -> Unit {
    override fun invoke(images: List<Any>) {
        // The list is cast without a check, so it must hold PickedGalleryItem values such as those
        // GetItemsCoroutine builds.
        fragment.stateHolder = ItemAdapter(images as List<PickedGalleryItem>, 2).apply {
            selectionMode = 1
            // BlurItemClickListener reads items back through fragment.stateHolder, which is set by
            // this assignment.
            setOnItemClickListener(BlurItemClickListener(fragment))
        }
        (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewCurrentPickedImage) as RecyclerView).adapter = fragment.stateHolder
    }
}
