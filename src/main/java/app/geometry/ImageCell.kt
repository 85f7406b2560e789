package app.geometry

import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** One cell of an [ImageCollageLayout]: its polygon path, bounds and optional mask drawable. */
class ImageCell {
    var bounds: RectF = RectF()
    var points: List<CellPoint> = emptyList()
    var path: Path? = null
    var drawable: Drawable? = null

    val rect: RectF
        get() = bounds
}
