/*
 * Glide bitmap transformation that applies an optional flip and rotation from RotationData through
 * a RotateProcessor, blocking the calling thread until the result is ready.
 */
package app.transform

import android.graphics.Bitmap
import app.model.RotationData
import app.rotate.RotateParams
import app.rotate.RotateProcessor
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import io.reactivex.internal.operators.single.SingleFromCallable
import java.security.MessageDigest

class RotateTransformation(val rotation: RotationData?) : BitmapTransformation() {

    private val processor by lazy { RotateProcessor() }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, i: Int, i1: Int): Bitmap {
        // Without rotation data, the input bitmap is returned unchanged.
        if (rotation == null) return toTransform
        processor.run {
            // A negative flipH or flipV value means flip along that axis.
            return SingleFromCallable(RotateParams(toTransform, rotation.flipH < 0, rotation.flipV < 0, rotation.rotate))
                .blockingGet()
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key depends only on the rotation's string form.
        messageDigest.update("rotate$rotation".toByteArray(Charsets.UTF_8))
    }
}
