package app.collage.model

import android.content.Context
import android.graphics.RectF

/**
 * A collage layout built from a [app.collage.layout.CollageItem]: grid layouts (lines and areas,
 * com.telvivo.grid.QueShotLayout) and image-mask layouts (app.geometry.ImageCollageLayout).
 */
abstract class CollageLayout {
    var option: Int = 0

    abstract fun getId(): String

    /** Sets the outer bounds and lays the areas out inside them. */
    abstract fun fitTo(rect: RectF)

    /** Builds whatever the layout needs from resources before it is drawn. */
    open fun prepare(ctx: Context) {}

    abstract val areaCount: Int
}
