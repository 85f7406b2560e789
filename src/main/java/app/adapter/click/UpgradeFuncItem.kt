/*
 * An upgrade feature row that only loads the item's icon into imageIcon; it keeps no selection and
 * sets no listeners.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.premium.UpgradeItem
import com.allelix.foto.collagemaker.R
import util.MathUtil

class UpgradeFuncItem(val data: UpgradeItem) : BaseItem(R.layout.item_upgrade_func) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            // The !! call throws if item_upgrade_func lacks imageIcon.
            MathUtil.loadImage(findViewById<AppCompatImageView>(R.id.imageIcon)!!, data.icon, -1, -1)
        }
    }
}
