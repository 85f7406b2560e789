package app.util

import android.graphics.Bitmap
import android.view.View
import util.MathUtil

/** View helpers: a view drawn to a bitmap, and a view's layout size. */
object ViewUtils {

    /** The view drawn into a new bitmap of its current size. */
    @JvmStatic
    fun toBitmap(view: View): Bitmap = StreamUtil.captureBitmap(view)

    /** Gives [view] the layout size [width] x [height]. */
    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) = MathUtil.resizeView(view, width, height)
}
