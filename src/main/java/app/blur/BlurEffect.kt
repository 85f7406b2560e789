package app.blur

import android.graphics.Bitmap
import io.reactivex.Single

interface BlurEffect {
    /**
     * The blur is returned inside Single rather than computed during the call.
     */
    fun blur(background: Bitmap, radius: Float): Single<Bitmap>
}
