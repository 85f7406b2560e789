/*
 * Any drag move removes the selected item from the DragView's items and ends the current drag
 * event. It then sets touchMode to 1 and clears the selection. Down and up events do nothing.
 */
package app.overlay

import android.view.MotionEvent
import com.ji.drag.DragView
import drag.DragEventListener

class DragViewListener(val dragView: DragView) : DragEventListener {
    override fun onDragMove(view: DragView, event: MotionEvent) {

        dragView.selectedItem?.let { dragView.items.remove(it) }

        dragView.dragEvent?.onDragEnd()

        this.dragView.touchMode = 1
        this.dragView.selectedItem = null
    }

    override fun onDragDown(view: DragView, event: MotionEvent) {
    }

    override fun onDragUp(view: DragView, event: MotionEvent) {
    }

}
