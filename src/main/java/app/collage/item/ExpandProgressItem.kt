/*
 * A single shared placeholder entry that holds 0 as its value. It binds nothing and reports
 * viewType2 as 4 instead of the inherited value.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

object ExpandProgressItem : ValueItem<Any>(0, layoutId = R.layout.item_expand_progress) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

    }

    override val viewType2: Int get() {
        return 4
    }

}
