package app.crop

import android.graphics.RectF
import com.elvalia.croppylib.cropview.CropView

/**
 * Invalidates, then calls notifyCropRectChanged(); the passed rect is not read.
 */
class CropRectChangeRunnable(private val cropView: CropView) : (RectF) -> Unit {
    override fun invoke(rect: RectF) {
        cropView.invalidate()
        cropView.notifyCropRectChanged()
    }
}
