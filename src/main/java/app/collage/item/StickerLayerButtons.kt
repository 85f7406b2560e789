package app.collage.item

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter

/**
 * The lock button of a sticker-layer row: the click goes to the adapter's item click listener
 * with the button as the view, so the listener can tell it by id.
 */
class ButtonLockClickListener(
    private val adapter: ItemAdapter<*>,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.onItemClickListener?.onItemClick(adapter, v, position)
    }
}

/** The show / hide button of a sticker-layer row; same routing as [ButtonLockClickListener]. */
typealias ButtonViewClickListener = ButtonLockClickListener

/** The drag handle of a sticker-layer row: pressing it starts dragging the row. */
class ButtonDragTouchListener(
    private val adapter: ItemAdapter<*>,
    private val holder: RecyclerView.ViewHolder
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.itemTouchHelper?.startDrag(holder)
        }
        return false
    }
}
