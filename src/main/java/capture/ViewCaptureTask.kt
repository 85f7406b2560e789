package capture

import android.graphics.Bitmap
import android.view.View
import app.graphics.BitmapUtils
import java.util.concurrent.Callable

/**
 * Draws a view into a new bitmap of the view's current size. Kind 0 is the editor's sticker
 * canvas captured for export; it must run on the main thread, while the view is laid out.
 */
class ViewCaptureTask(val target: Any, val kind: Int) : Callable<Bitmap> {
    override fun call(): Bitmap = BitmapUtils.captureBitmap(target as View)
}
