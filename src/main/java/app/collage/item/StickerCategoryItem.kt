/*
 * Narrows feature to CategoryFeature2 and replaces FeatureItem's ItemView lookup with data binding
 * on item_sticker_category. The plans go into variable 9, the feature into 1 and the selected
 * state into 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class StickerCategoryItem(override val feature: CategoryFeature2) :
    FeatureItem(feature, R.layout.item_sticker_category) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(9, feature.getPlans())
            setVariable(1, feature)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
