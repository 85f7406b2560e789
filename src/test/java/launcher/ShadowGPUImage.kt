package launcher

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A plain stand-in for the GPU's rendering (test code, not in the app): this host has no GPU and no
 * EGL, so where GPUImage would draw the picture through its filter off-screen, the picture comes
 * back unfiltered (a copy, as a render gives a new bitmap). The app's own filter, glitch and adjust
 * code runs through it to its end. Registered in src/test/resources/robolectric.properties.
 */
@Implements(GPUImage::class)
class ShadowGPUImage {
    @Implementation
    fun getBitmapWithFilterApplied(bitmap: Bitmap, recycle: Boolean): Bitmap =
        bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
}
