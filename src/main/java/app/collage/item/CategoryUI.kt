/*
 * A category-feature list item for the emoji feature layout: each bind sets variable 1 to the
 * inherited feature and variable 2 to whether the adapter has this position selected.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

data class CategoryUI(
    val categoryFeature: CategoryFeatureVariant
) : FeatureItem(categoryFeature, R.layout.item_emoji_feature) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, feature)
            // Selection is read from the adapter on every bind, so the highlight changes only when
            // the row is rebound.
            setVariable(2, adapter.isSelected(position))
        }
    }
}
