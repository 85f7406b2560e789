/*
 * Receives a DragView's down, move and up touch events along with each MotionEvent.
 */
package drag

import android.view.MotionEvent
import com.ji.drag.DragView

interface DragEventListener {
    fun onDragDown(view: DragView, event: MotionEvent)
    fun onDragMove(view: DragView, event: MotionEvent)
    fun onDragUp(view: DragView, event: MotionEvent)
}
