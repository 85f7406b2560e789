/*
 * Binds one premium feature into a carousel page by setting the item's icon resource and title on
 * the layout's image and text views.
 */
package app.adapter.click

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.premium.UpgradeItem
import com.allelix.foto.collagemaker.R

/**
 * A page of the premium dialog's feature carousel: the feature's picture and name.
 */
class UpgradeListItem(val item: UpgradeItem) : BaseItem(R.layout.item_upgrade_func) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both views are found with safe calls, so a layout lacking either id leaves that part
        // unset.
        holder.itemView.apply {
            findViewById<ImageView>(R.id.imageView)?.setImageResource(item.icon)
            findViewById<TextView>(R.id.tvTitle)?.text = item.title
        }
    }
}
