/*
 * Builds a Mask from MaskData by decoding the overlay background and every mask image from files
 * under data.path. It then fits the background inside maxSize, keeping its aspect ratio, and
 * passes the resulting scale factor and a centered rectangle to Mask along with the mask items.
 */
package app.collage5

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import util.UrlUtils
import decoder.BitmapDecoder
import app.mask.Mask
import app.mask.MaskItem
import app.collage.data.MaskData

/**
 * Collage Item Mapper
 */
class CollageItemMapper(private val context: Context) {

    /**
     * Map [MaskData] to [Mask]
     */
    fun mapItem(data: MaskData, maxSize: Size): Mask {
        val background = BitmapDecoder.decode(
            context,
            UrlUtils.join(data.path, "/", data.overlayBackground)
        ).let {
            it ?: throw NullPointerException("can't decode bitmap")
        }
        val backgroundRatio = background.width / background.height.toFloat()
        val maxSizeRatio = maxSize.width / maxSize.height.toFloat()
        // Scales by width when the background is relatively wider than maxSize, otherwise by
        // height; for example, a 200x100 background in 400x400 has ratio 2 >= 1, so the scale is 2
        // and the size becomes 400x200.
        val maskSize = if (backgroundRatio >= maxSizeRatio) {
            maxSize.width / background.width.toFloat()
        } else {
            maxSize.height / background.height.toFloat()
        }
        val maskWidth = background.width * maskSize
        val maskHeight = background.height * maskSize

        // Centers the scaled background: 400x200 inside 400x400 gives the rect (0, 100, 400, 300).
        val rect = RectF(
            (maxSize.width - maskWidth) / 2f,
            (maxSize.height - maskHeight) / 2f,
            (maskWidth + (maxSize.width - maskWidth) / 2f),
            (maskHeight + (maxSize.height - maskHeight) / 2f)
        )
        return Mask(
            data.id,
            background,
            data.mask.map {
                val maskBitmap = BitmapDecoder.decode(
                    context,
                    UrlUtils.join(data.path, "/", it.mask)
                ).let { bitmap ->
                    bitmap ?: throw NullPointerException("can't decode bitmap")
                }

                MaskItem(
                    maskBitmap,
                    PointF(
                        it.positions[0],
                        it.positions[1]
                    )
                )
            },
            rect,
            maskSize
        )
    }
}
