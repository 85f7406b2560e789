package app.crop

import android.util.Size

/** Limits shared by the crop screens. */
object CropLimits {
    /** Largest size an image is decoded at before cropping. */
    @JvmField
    val MAX_RESOLUTION = Size(2048, 2048)
}
