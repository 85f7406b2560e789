package viewhelper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView
import com.albevio.piceditor.photoeffect.view.MaskImageView
import io.reactivex.functions.Consumer

/** Shows a built mask in [view], placed by [renderMatrix] (the background's matrix). */
class MaskApplier(
    private val view: MaskImageView,
    private val renderMatrix: Matrix
) : Consumer<Bitmap> {
    override fun accept(mask: Bitmap) {
        view.scaleType = ImageView.ScaleType.MATRIX
        view.setImageBitmap(mask)
        view.imageMatrix = renderMatrix
    }
}
