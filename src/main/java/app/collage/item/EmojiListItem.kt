package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class EmojiListItem(
    val emojiId: String,
    val emojis: List<EmojiItem>
) : BaseItem(R.layout.item_emoji_list) {

    /** One pack's page: an emoji item per file name of the pack, all free (as ItemMapper case 1 builds it). */
    constructor(pack: app.model.EmojiPack) : this(
        pack.id,
        pack.items.orEmpty().map {
            EmojiItem(
                pack.id,
                listOf(app.model2.Tier.FREE),
                app.model.AssetItem("file:///android_asset/" + pack.relativePath + it)
            )
        }
    )
    /**
     * Holds the outer adapter from the latest bind, not the inner one. Click forwarding reads it.
     */
    var emojiAdapter: ItemAdapter<*>? = null
    /**
     * Built on first bind and reused afterwards, so rebinding the row keeps the same inner
     * adapter.
     */
    val emojiAdapterLazy = lazy {
        ItemAdapter(
            emojis.toMutableList(),
            2
        ).also {
            it.mode = 1
            // Clicks on the inner emoji list are forwarded to the outer adapter's listener
            it.setOnItemClickListener(EmojiListClickListener(this))
        }
    }

    override fun bindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(adapter, holder, position)
        // Set after the base bind so forwarded clicks reach this adapter.
        emojiAdapter = adapter
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.adapter = emojiAdapterLazy.value
        }
    }
}
