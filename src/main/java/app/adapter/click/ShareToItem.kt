/*
 * Shows one share destination as an icon and a title, both taken from the ShareTarget on each
 * bind.
 */
package app.adapter.click

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.ShareTarget

internal class ShareToItem(
    private val data: ShareTarget
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_share_to) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = holder.itemView.run {
        // data.icon is used as a drawable resource id, so it must name a valid resource.
        findViewById<androidx.appcompat.widget.AppCompatImageView>(
                com.allelix.foto.collagemaker.R.id.imageIcon
        )!!.setImageResource(data.icon)
        findViewById<TextView>(com.allelix.foto.collagemaker.R.id.tvName)!!.text = data.title
    }
}
