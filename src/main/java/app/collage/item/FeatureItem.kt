/*
 * Shows an app.feature.FeatureItem in the layout's ItemView (id view), found with findViewById
 * rather than through the binding. Icon and title come back untyped: an Int goes to the Int
 * setter, and anything else is turned into a String first. @JvmOverloads lets Java callers omit
 * the layout, which then defaults to item_feature.
 */
package app.collage.item

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.jibase.view.ItemView

open class FeatureItem @JvmOverloads constructor(
    open val feature: app.feature.FeatureItem,
    @LayoutRes layoutId: Int = R.layout.item_feature
) : BaseItem(layoutId) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.itemView.findViewById<ItemView>(R.id.view).apply {
            val icon = feature.getIcon()
            if (icon is Int) {
                setItemIcon(icon)
            } else {
                setItemIcon(icon.toString())
            }
            val title = feature.getTitle()
            if (title is Int) {
                setItemText(title)
            } else {
                setItemText(title.toString())
            }
            setSelected(adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
