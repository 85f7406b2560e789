/*
 * Is a gradient image swatch. The binding gets the asset item and its selection flag, while a
 * separate Gradient value is built once from the asset path when the item is constructed.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.AssetItem
import com.allelix.foto.collagemaker.R

class ElriTecGradientImageItem(val image: AssetItem) :
    BaseItem(R.layout.item_fit_background_gradient_image) {

    /** The gradient image shown, identified by its asset path (LiveDataObserver kind 2 matches it to the effect's). */
    @JvmField
    val gradient = app.gallevan.ElriTecEffect.GradientImage.Gradient(image.assetFilePath)

    override fun isHidden(): Boolean {
        return true
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            // The binding is given the asset item itself, not the gradient field, so changing how
            // the gradient is built does not alter what this row shows.
            setVariable(1, image)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
