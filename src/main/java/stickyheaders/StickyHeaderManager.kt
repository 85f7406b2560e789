/*
 * Finds the nearest header at or above the first visible row and shows a freshly bound copy of it
 * over the list. attach must come first: it registers for scrolls and adapter changes and may add
 * its own layer beside the list; detach undoes all of it. Each scroll runs update, which swaps the
 * copy when the header changes and shifts it up as the next header nears; any adapter change drops
 * the copy and rebuilds it on the next frame.
 */
package stickyheaders

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.item.FlexItem

/**
 * Keeps the header of the rows at the top of a RecyclerView in view: a copy of the header row
 * sits in [stickyHolderLayout] (or in a layer laid over the list) and is pushed up by the next
 * header as it scrolls in.
 */
class StickyHeaderManager<T : FlexItem<*>>(
    private val adapter: ItemAdapter<T>,
    private val listener: OnStickyHeaderChangeListener?,
    private var stickyHolderLayout: ViewGroup?
) : RecyclerView.OnScrollListener() {

    interface OnStickyHeaderChangeListener {
        fun onStickyHeaderChange(newPosition: Int, oldPosition: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var ownLayout = false
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * NO_POSITION while no header is shown; the listener hears each change as (new, old).
     */
    private var headerPosition = RecyclerView.NO_POSITION

    /**
     * Any adapter change may shift positions or alter the header row, so the copy is dropped and
     * rebuilt rather than patched.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = reset()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = reset()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = reset()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = reset()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = reset()
    }

    fun attach(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        this.recyclerView = recyclerView
        if (stickyHolderLayout == null) {
            // No container given: a layer over the list, in the list's place in its parent.
            val parent = recyclerView.parent as? ViewGroup
            if (parent != null) {
                val layer = FrameLayout(recyclerView.context)
                // Index + 1 puts the layer after the list so it draws on top; sharing the list's
                // layout params sizes and places it as the list is.
                parent.addView(layer, parent.indexOfChild(recyclerView) + 1, recyclerView.layoutParams)
                stickyHolderLayout = layer
                ownLayout = true
            }
        }
        recyclerView.addOnScrollListener(this)
        adapter.registerAdapterDataObserver(dataObserver)
        // Posted so the first update runs after the list has laid out its children.
        recyclerView.post { update() }
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(this)
        // runCatching covers a detach without a prior attach, where unregistering an observer that
        // was never registered throws.
        runCatching { adapter.unregisterAdapterDataObserver(dataObserver) }
        clearHeader()
        if (ownLayout) {
            (stickyHolderLayout?.parent as? ViewGroup)?.removeView(stickyHolderLayout)
            stickyHolderLayout = null
            ownLayout = false
        }
        recyclerView = null
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()

    private fun reset() {
        clearHeader()
        recyclerView?.post { update() }
    }

    private fun clearHeader() {
        headerHolder?.itemView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        headerHolder = null
        val old = headerPosition
        headerPosition = RecyclerView.NO_POSITION
        if (old != RecyclerView.NO_POSITION) listener?.onStickyHeaderChange(RecyclerView.NO_POSITION, old)
    }

    private fun update() {
        val list = recyclerView ?: return
        val layout = stickyHolderLayout ?: return
        val first = firstVisiblePosition(list)
        var position = RecyclerView.NO_POSITION
        if (first != RecyclerView.NO_POSITION) {
            // Walks back to the nearest header, e.g. first visible 7 with headers at 0 and 5 gives
            // 5; no header leaves NO_POSITION and no copy.
            for (p in first downTo 0) {
                if (adapter.isHeader(p)) {
                    position = p
                    break
                }
            }
        }
        if (position != headerPosition) {
            val old = headerPosition
            headerHolder?.itemView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            headerHolder = null
            headerPosition = position
            if (position != RecyclerView.NO_POSITION) {
                // The copy is a new holder made and bound by the adapter, so the list's own header
                // row stays where it is.
                val holder = adapter.createViewHolder(layout, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                layout.addView(holder.itemView)
                headerHolder = holder
            }
            listener?.onStickyHeaderChange(position, old)
        }
        val header = headerHolder?.itemView ?: return
        // The next header scrolling in pushes the sticky one up.
        var offset = 0f
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            val p = list.getChildAdapterPosition(child)
            if (p > headerPosition && adapter.isHeader(p)) {
                // Only a negative gap moves it: a 40px header with the next header's top at 25
                // shifts up by 15; at 60 it stays at 0.
                offset = minOf(0, child.top - header.height).toFloat()
                break
            }
        }
        header.translationY = offset
    }

    private fun firstVisiblePosition(list: RecyclerView): Int {
        val manager = list.layoutManager
        if (manager is LinearLayoutManager) return manager.findFirstVisibleItemPosition()
        val child = list.getChildAt(0) ?: return RecyclerView.NO_POSITION
        return list.getChildAdapterPosition(child)
    }
}
