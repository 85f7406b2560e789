/*
 * A single emoji cell whose bind pushes only the asset's file name into variable 5. The tier list
 * stays on the item as a property and is not bound.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.AssetItem
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class EmojiItem(
    categoryId: String,
    val emojis: List<Tier>,
    val emojiDataGroup: AssetItem
) : BaseItem(R.layout.item_emoji) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(5, emojiDataGroup.fileName)
        }
    }
}
