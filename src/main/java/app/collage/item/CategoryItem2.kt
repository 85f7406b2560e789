/*
 * Is the list row for a category feature. On bind it finds the ItemView, fills icon and text from
 * the feature's getters turned to strings, and marks the view selected when the adapter reports
 * this position as selected. Equality and hash rest only on the wrapped feature.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.jibase.view.ItemView

class CategoryItem2(val feature2: CategoryFeature) : FeatureItem(feature2) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind resets icon, text and selection together.
        holder.itemView.findViewById<ItemView>(R.id.view).apply {
            setItemIcon(feature.getIcon().toString())
            setItemText(feature.getTitle().toString())
            isSelected = adapter.isSelected(position)
        }

    }

    override fun toString(): String {
        return "CategoryUI(categoryFeature=$feature2)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem2) return false

        if (feature2 != other.feature2) return false

        return true
    }

    override fun hashCode(): Int {
        return feature2.hashCode()
    }
}
