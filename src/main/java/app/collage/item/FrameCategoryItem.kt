/*
 * A frame category row that hosts its own inner list. Each bind records the outer adapter, and the
 * payload bind attaches an inner adapter over the category's frames to the row's RecyclerView.
 * That inner adapter is built lazily once per item and reused across rebinds. Its clicks reach the
 * outer adapter's listener through FrameCategoryClickListener.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class FrameCategoryItem(
    @JvmField
    val data: FrameCategoryData
) : BaseItem(R.layout.item_frame_category) {
    var adapter: ItemAdapter<*>? = null
    /**
     * Holds the RecyclerView this item was last bound into; every payload bind replaces it.
     */
    var recyclerView: RecyclerView? = null

    val itemAdapterLazy = lazy {
        // toMutableList makes a new list, so later changes to data.items do not reach this
        // adapter.
        ItemAdapter<FrameItem>(
            data.items.toMutableList(),
            2
        ).also {
            it.mode = 1
            // Clicks on the inner frame list are forwarded to the outer adapter's listener
            it.setOnItemClickListener(FrameCategoryClickListener(this))
        }
    }

    override fun bindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(adapter, holder, position)
        // Stored here so the click listener can reach the outer listener; until this runs, inner
        // clicks return false.
        this.adapter = adapter
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.adapter = getItemAdapter()
            recyclerView = this
        }
    }

    fun getItemAdapter(): ItemAdapter<FrameItem> = itemAdapterLazy.value
}
