package app.rotate

import android.graphics.Bitmap
import java.util.concurrent.Callable

/** One rotate job: [bitmap] mirrored as asked and rotated by [degrees] (see [RotateProcessor.process]). */
class RotateParams(
    private val bitmap: Bitmap,
    private val flipH: Boolean,
    private val flipV: Boolean,
    private val degrees: Float
) : Callable<Bitmap> {

    override fun call(): Bitmap = RotateProcessor().process(bitmap, flipH, flipV, degrees)
}
