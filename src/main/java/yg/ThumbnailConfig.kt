package yg

import android.util.Size

/** Bounds that decoded thumbnails are sampled down to. */
object ThumbnailConfig {
    @JvmField
    val THUMB_SIZE = Size(300, 300)
}
