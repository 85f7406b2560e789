/*
 * Shows a titled category whose own items appear in a nested RecyclerView. Each CategoryItem
 * builds one nested ItemAdapter on first use and reuses it across binds. Its ChildClickListener
 * forwards nested clicks to the click listener of the outer adapter, which bindViewHolder records
 * in boundAdapter. createViewHolder hooks a PagerTouchInterceptor between the nested list and the
 * enclosing ViewPager2.
 */
package app.collage.item

import adapter.holder.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup
import app.adapter.flex.ItemAdapter
import app.imaging.PagerTouchInterceptor
import com.allelix.foto.collagemaker.R

class CategoryItem(val title: String, val items: List<BaseItem>) :
    BaseItem(layoutId = R.layout.item_alnoza_category) {
    private val lazyCategoryAdapter = lazy {
        // toMutableList copies items, so changes the adapter makes to its list leave `items`
        // untouched.
        ItemAdapter(items.toMutableList()).apply {
            mode = 1
            addListener(ChildClickListener(this@CategoryItem))
        }
    }

    val categoryAdapter: ItemAdapter<BaseItem> by lazyCategoryAdapter
    var boundAdapter: ItemAdapter<*>? = null

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.bindViewHolder(adapter, holder, position)
        // Until a bind sets this, ChildClickListener finds no adapter and reports every click as
        // unhandled (false).
        boundAdapter = adapter
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewCategory).adapter =
            categoryAdapter
    }

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): BaseViewHolder {
        val vh = super.createViewHolder(parent, adapter)
        // parent.parent must be a ViewPager2; otherwise the cast throws ClassCastException when
        // the holder is created.
        vh.itemView.findViewById<RecyclerView>(R.id.recyclerViewCategory).apply {
            addOnItemTouchListener(
                PagerTouchInterceptor(
                    this,
                    parent.parent as ViewPager2
                )
            )
        }
        return vh
    }


}
