package app.model

import android.util.Size

/** Size limits for decoding images picked into the editor. */
object ImageSizes {
    /** Largest width and height an image is decoded at. */
    @JvmField
    val maxSize = Size(2048, 2048)
}
