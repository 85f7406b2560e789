package app.geometry

import android.content.Context
import android.graphics.RectF
import app.collage.layout.CollageItem
import app.collage.model.CollageLayout
import com.google.gson.annotations.SerializedName

/**
 * Collage layout of free-shaped cells (polygons given as fractions of the bounds, optionally
 * masked by an asset image).
 */
abstract class ImageCollageLayout : CollageLayout() {
    val bounds = RectF()
    val areas: MutableList<ImageCell> = ArrayList()

    val cells: List<ImageCell>
        get() = areas

    /** Adds one cell per area description, scaled into [bounds]. */
    abstract fun buildShapePaths(context: Context)

    override fun fitTo(rect: RectF) {
        bounds.set(rect)
        areas.clear()
    }

    override fun prepare(ctx: Context) {
        if (areas.isEmpty()) buildShapePaths(ctx)
    }

    override val areaCount: Int
        get() = areas.size

    /** Serialized mask layout: one [CellInfo] per cell. */
    open class LayoutInfo : CollageItem() {
        @SerializedName("option")
        var option: Int = 0
        @SerializedName("areaInfo")
        var areaInfo: List<CellInfo> = emptyList()
    }

    /** The name the layout json registers ("MaskLayout.Info"). */
    class Info : LayoutInfo()

    class CellInfo {
        @SerializedName("maskPath")
        var maskPath: String = ""
        @SerializedName("points")
        var points: List<CellPoint> = emptyList()
    }
}
