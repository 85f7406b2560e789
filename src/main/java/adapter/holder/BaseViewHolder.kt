package adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter

/**
 * Holder of one ItemAdapter row: a click on the row goes to the adapter's item click listener
 * with the holder's current position. As in FlexibleAdapter, a listener returning true asks the
 * adapter to toggle the row's selection, when the row is selectable or the adapter has a selection
 * mode.
 */
open class BaseViewHolder(
    view: View,
    @JvmField val adapter: ItemAdapter<*>,
    @JvmField val selectable: Boolean = false
) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener { onClick(it) }
        // A long press goes to the adapter's long-click listener, if any (consumed only then).
        view.setOnLongClickListener {
            val position = bindingAdapterPosition
            val listener = adapter.onItemLongClickListener
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(adapter, position)
                true
            } else {
                false
            }
        }
    }

    open fun onClick(view: View) {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val consumed = adapter.performClick(view, position)
        if (consumed && (selectable || adapter.selectionMode != ItemAdapter.MODE_IDLE)) {
            adapter.toggleSelection(position)
        }
    }
}
