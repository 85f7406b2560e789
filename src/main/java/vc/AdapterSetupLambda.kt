/*
 * Wraps the given items in an ItemAdapter, stores it in the fragment's stateHolder and shows it in
 * the picked-image RecyclerView. Taps go to PickedImageClickListener, which reads items back from
 * that same stateHolder.
 */
package vc

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.PickedGalleryItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurFragment

class AdapterSetupLambda(private val fragment: BgPIPBlurFragment) :
    (List<PickedGalleryItem>) -> Unit {
    override fun invoke(list: List<PickedGalleryItem>) {
        fragment.stateHolder = ItemAdapter(list, 2).apply {
            selectionMode = 1
            setItemClickListener(PickedImageClickListener(fragment))
        }
        // requireView throws if the fragment's view does not exist yet.
        val recyclerView = fragment
            .requireView().findViewById<RecyclerView>(R.id.recyclerViewCurrentPickedImage) as RecyclerView
        recyclerView.adapter = fragment.stateHolder
    }
}
