package app.blur

import android.graphics.Bitmap
import ym.l_2

interface BlurEffect {
    /**
     * The blur is returned inside l_2 rather than computed during the call.
     */
    fun blur(background: Bitmap, radius: Float): l_2<Bitmap>
}
