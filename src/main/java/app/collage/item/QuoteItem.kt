package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.Quote
import com.allelix.foto.collagemaker.R

class QuoteItem(val quote: Quote) :
    BaseItem(R.layout.item_quote) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            // The label (variable 5) shows the quote's text. No selection state is bound.
            setVariable(5, quote.content)
        }
    }
}
