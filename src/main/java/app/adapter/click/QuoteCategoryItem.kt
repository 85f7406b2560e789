/*
 * Shows one quote category as a row that holds its own nested list of quotes. When bound, the row
 * records the outer adapter, attaches a scroll listener to the nested RecyclerView and hands it an
 * inner adapter built once from the category's quotes. Unbinding detaches the same scroll
 * listener. CategoryClickListener and ScrollListener both read the recorded outer adapter to reach
 * its click listener.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.QuoteCategory

internal class QuoteCategoryItem(
        val category: QuoteCategory,
        private val quotes: List<QuoteItem>
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_collage_quote_category) {

    /**
     * Null until the first bindViewHolder, and read by CategoryClickListener and ScrollListener;
     * while null, clicks return false and scrolls do nothing.
     */
    var adapter: ItemAdapter<*>? = null
    /**
     * Built on first access and reused for every later bind, so the nested list keeps its adapter
     * and its click relay. It works on a mutable copy of quotes.
     */
    private val quotesAdapter = lazy {
        ItemAdapter<BaseItem>(quotes.toMutableList<BaseItem>(), 2).apply {
            setOnItemClickListener(CategoryClickListener(this@QuoteCategoryItem))
        }
    }

    /**
     * A single lazy instance, so the listener removed in unbindViewHolder is the same object added
     * in bindViewHolder.
     */
    private val scrollListener = lazy {
        ScrollListener(this@QuoteCategoryItem)
    }

    override fun bindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolder(adapter, holder, position)
        this.adapter = adapter
        // Added on every bind; this only stays balanced while each bind is paired with the unbind
        // below.
        holder.itemView.findViewById<RecyclerView>(com.allelix.foto.collagemaker.R.id.recyclerView)!!.addOnScrollListener(scrollListener.value)
    }

    override fun unbindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
        super.unbindViewHolder(adapter, holder, position)
        // Removes the listener from the nested RecyclerView so a recycled row stops sending scroll
        // events to this category.
        holder.itemView.findViewById<RecyclerView>(com.allelix.foto.collagemaker.R.id.recyclerView)!!.removeOnScrollListener(scrollListener.value)
    }

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        val recyclerView = findViewById<RecyclerView>(com.allelix.foto.collagemaker.R.id.recyclerView)!!
        // Assigns the same inner adapter on each bind instead of creating a new one.
        recyclerView.adapter = quotesAdapter.value
    }

}
