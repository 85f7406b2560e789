/*
 * Shows the loaded images in the fragment's recycler view, using an adapter whose clicks go to
 * BlurItemClickListener.
 */
package blur

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.PickedGalleryItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurFragment

class BlurListInitializer(private val fragment: BgBlurFragment) : (List<PickedGalleryItem>) -> Unit {
    override fun invoke(list: List<PickedGalleryItem>) {
        // The click listener is set before the adapter is stored or attached, so no tap can arrive
        // without it.
        val itemAdapter = ItemAdapter(list, 2).apply {
            selectMode = 1
            setItemClickListener(BlurItemClickListener(fragment))
        }
        // The fragment keeps this adapter because BlurItemClickListener and BlurSelectionObserver
        // read rows through fragment.adapter rather than the view.
        fragment.adapter = itemAdapter
        (fragment.findCachedViewById(R.id.recyclerViewCurrentPickedImage) as RecyclerView).adapter = fragment.adapter
    }
}
