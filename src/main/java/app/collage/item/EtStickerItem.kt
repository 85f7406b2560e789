/*
 * Shows a sticker row from its image path (variable 1) and its Tier list (variable 9). stickers is
 * a var, so a replaced list appears on the next bind; categoryId is not bound.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class EtStickerItem(
    val categoryId: String,
    var stickers: List<Tier>,
    val imagePath: String
) : BaseItem(R.layout.item_et_sticker) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, imagePath)
            setVariable(9, stickers)
        }
    }
}
