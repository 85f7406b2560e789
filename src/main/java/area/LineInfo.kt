package area

import com.google.gson.annotations.SerializedName
import com.telvivo.grid.QueShotLine

/**
 * One cut of a [com.telvivo.grid.lineInfo.QueShotInfo] layout, applied to the area at [position].
 * The subtypes are told apart by Gson's runtime type field.
 */
abstract class LineInfo {
    @SerializedName("position")
    var position: Int = 0
}

/** One straight line at [ratio] of the area. */
class StraightLineInfo : LineInfo() {
    @SerializedName("direction")
    var direction: QueShotLine.Direction = QueShotLine.Direction.HORIZONTAL
    @SerializedName("ratio")
    var ratio: Float = 0.5f
}

/** One slanted line from [startRatio] to [endRatio] of the area. */
class SlantLineInfo : LineInfo() {
    @SerializedName("direction")
    var direction: QueShotLine.Direction = QueShotLine.Direction.HORIZONTAL
    @SerializedName("startRatio")
    var startRatio: Float = 0.5f
    @SerializedName("endRatio")
    var endRatio: Float = 0.5f
}

/** A horizontal and a vertical line crossing. */
class CrossInfo : LineInfo() {
    @SerializedName("hRatio")
    var hRatio: Float = 0.5f
    @SerializedName("vRatio")
    var vRatio: Float = 0.5f
    @SerializedName("hEndRatio")
    var hEndRatio: Float = 0.5f
    @SerializedName("vEndRatio")
    var vEndRatio: Float = 0.5f
}

/** A grid of hSize horizontal and vSize vertical lines (straight layouts). */
class CutGridInfo : LineInfo() {
    @SerializedName("hSize")
    var hSize: Int = 1
    @SerializedName("vSize")
    var vSize: Int = 1
}

/** A grid of hSize horizontal and vSize vertical lines (slant layouts). */
class SlantCutInfo : LineInfo() {
    @SerializedName("hSize")
    var hSize: Int = 1
    @SerializedName("vSize")
    var vSize: Int = 1
}

/** [part] equal pieces along [direction]. */
class CutPartInfo : LineInfo() {
    @SerializedName("part")
    var part: Int = 2
    @SerializedName("direction")
    var direction: QueShotLine.Direction = QueShotLine.Direction.HORIZONTAL
}
