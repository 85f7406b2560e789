package app.blur

import android.util.Size

/** Sizes worked out for the fit-background screen: the photo and the background canvas. */
class ImageSizes(
    @JvmField val imageSize: Size,
    @JvmField val backgroundSize: Size
)
