/*
 * Receives the loaded gallery list, wraps it in an ItemAdapter with PickImageItemClickListener
 * attached, and shows it in the fragment's recyclerView.
 */
package pickimage

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment

class PickImageListLambda(
    val fragment: PickImageFragment
) : (
    List<BaseItem>
) -> Unit {
    override fun invoke(
        list: List<BaseItem>
    ) {
        val pickFragment = fragment
        val galleryAdapter = ItemAdapter<BaseItem>(list, 2)
        galleryAdapter.addListener(
            PickImageItemClickListener(fragment)
        )
        // The adapter is stored on the fragment first because the next line and both click
        // listeners read fragment.galleryAdapter.
        pickFragment.galleryAdapter = galleryAdapter
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = fragment.galleryAdapter
    }
}
