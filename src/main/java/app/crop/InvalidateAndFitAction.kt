/*
 * Callback that redraws the CropView, then calls notifyCropRectChanged.
 */
package app.crop

import com.elvalia.croppylib.cropview.CropView

class InvalidateAndFitAction(private val cropView: CropView) : () -> Unit {
    override fun invoke() {
        cropView.invalidate()
        cropView.notifyCropRectChanged()
    }
}
