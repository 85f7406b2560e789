/*
 * Is the row for one quote category, hosting a nested list of its quotes. Binding records the
 * outer adapter and attaches a scroll listener. The click and scroll listeners read that adapter
 * to pass inner clicks and scrolls on to its click listener, and unbinding detaches the scroll
 * listener again.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.QuoteCategory
import com.allelix.foto.collagemaker.R

class QuoteCategoryItem(val quoteCategory: QuoteCategory, val quotes: List<QuoteItem>) :
    BaseItem(R.layout.item_quote_category) {
    /**
     * This is null until the first bind; while it is null, inner clicks return false and scrolls
     * do nothing.
     */
    var adapter: ItemAdapter<*>? = null

    /**
     * Built once per item from a copy of quotes, so every rebind reattaches the same nested
     * adapter.
     */
    private val quoteAdapter by lazy {
        ItemAdapter(quotes.toMutableList()).apply {
            itemClickListener = QuoteItemClickListener(this@QuoteCategoryItem)
        }
    }

    /**
     * A single instance, so removeOnScrollListener is given the same object that was added.
     */
    private val scrollListener by lazy {
        QuoteListScrollListener(this)
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.bindViewHolder(adapter, holder, position)
        this.adapter = adapter
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(scrollListener)
    }

    override fun unbindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // Detached here so a recycled holder does not keep calling into this item.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            .removeOnScrollListener(scrollListener)
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = quoteAdapter
    }
}
