package app.overlay

import android.view.View
import com.ji.drag.DragView

/** Redraws the drag view's items when its size changes, since they are laid out against it. */
class DragLayoutChangeListener(val dragView: DragView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            dragView.invalidate()
        }
    }
}
