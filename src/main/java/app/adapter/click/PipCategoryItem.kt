/*
 * A mask category row with an inner list of PipLayoutItems. The inner adapter is made along with
 * the item, and each bind wires its clicks to the outer adapter's listener, which receives the
 * inner adapter as the source. selectOrClear changes the inner selection from outside.
 */
package app.adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.MaskCategory
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R

class PipCategoryItem(val data: MaskCategory, private val layouts: List<PipLayoutItem>) :
    BaseItem(R.layout.item_pip_category_2) {
    /**
     * Created eagerly, so selectOrClear works before the row is ever bound.
     */
    val layoutAdapter = ItemAdapter(layouts, 2).also {
        it.selectionMode = 1
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            // Replaced on every bind, so clicks go to whichever outer adapter bound this row last.
            layoutAdapter.itemClickListener = LayoutClickListener(adapter, this@PipCategoryItem)
            findViewById<RecyclerView>(R.id.recyclerViewCategory2)!!.adapter = layoutAdapter
        }
    }

    class LayoutClickListener(
        private val adapter: ItemAdapter<*>,
        private val owner: PipCategoryItem
    ) : ItemClickListener {
        override fun onItemClick(s: ItemAdapter<*>, view: View, i: Int): Boolean {
            adapter.itemClickListener?.onItemClick(owner.layoutAdapter, view, i)
            // Always false, whatever the outer listener returned.
            return false
        }

    }

    companion object {
        fun selectOrClear(pip: PipCategoryItem, index: Int): PipCategoryItem {
            // An index of -1 clears the inner selection and keeps the layouts. Any other index
            // toggles that entry.
            if (index == -1) {
                pip.layoutAdapter.clearSelection()
            } else {
                pip.layoutAdapter.toggle(index)
            }
            return pip
        }
    }
}
