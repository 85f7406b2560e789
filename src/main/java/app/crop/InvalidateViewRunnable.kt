/*
 * No-argument callback that only requests a redraw of the CropView.
 */
package app.crop

import com.elvalia.croppylib.cropview.CropView

class InvalidateViewRunnable(private val cropView: CropView) : () -> Unit {
    override fun invoke() {
        cropView.invalidate()
    }
}
