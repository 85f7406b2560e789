/*
 * Wraps a drawable as a small, fixed-size sticker that forwards drag down, move and up events to
 * an optional listener. Its bounds drive the sizes that BaseSticker uses for corners, the center
 * and mapping.
 */
package app.sticker

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import com.ji.drag.DragView
import drag.DragEventListener

class DrawableSticker(val drawable: Drawable, flag : Int) : BaseSticker(), DragEventListener {
    /** Corner of the item the icon sits at, one of [com.ji.drag.IconPos]. */
    val position: Int = flag
    val bounds: Rect
    var padding : Float = 30f
    var listener: DragEventListener? = null
    var offsetX: Float = 0F
    var offsetY: Float = 0F

    init {
        // The box is fixed at 80 by 80 whatever the drawable's intrinsic size, so getWidth and
        // getHeight return 80 and the drawable is told to draw into that box.
        bounds = Rect(0, 0, 80, 80)
        drawable.bounds = bounds
    }


    override fun getWidth(): Int {
        return bounds.width()
    }

    override fun getHeight(): Int {
        return bounds.height()
    }


    override fun onDragDown(view: DragView, event: MotionEvent) {
        listener?.onDragDown(view, event)
    }

    override fun onDragUp(view: DragView, event: MotionEvent) {
        listener?.onDragUp(view, event)
    }

    /**
     * With no listener set, drag events are simply dropped.
     */
    override fun onDragMove(view: DragView, event: MotionEvent) {
        listener?.onDragMove(view, event)
    }


}
