package app.sticker

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

abstract class BaseSticker {
    val matrix : Matrix = Matrix()
    var scale : Float = 0.0f
    val matrixValues : FloatArray = FloatArray(9)
    val mappedCorners : FloatArray = FloatArray(8)
    val corners : FloatArray = FloatArray(8)
    val boundsRect : RectF = RectF()
    val tmpCorners : FloatArray = FloatArray(8)
    val point : FloatArray = FloatArray(2)
    /**
     * @return the width of the sticker, as it's natural size.
     */
    abstract fun getWidth(): Int

    /**
     * @return the height of the sticker, as it's natural size.
     */
    abstract fun getHeight(): Int

    /**
     * Fill the array with the four corner points of the sticker's natural bounds.
     *
     * @param points  Where the corner coordinates will be stored.
     */
    fun fillCorners(points: FloatArray) {
        // Layout is x,y pairs in the order top-left, top-right, bottom-left, bottom-right, not
        // clockwise. The array needs at least 8 entries. A 80x80 sticker gives 0,0, 80,0, 0,80,
        // 80,80.
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        var index = 0
        points[index] = 0f
        points[++index] = 0f
        points[++index] = width
        points[++index] = 0f
        points[++index] = 0f
        points[++index] = height
        points[++index] = width
        points[++index] = height
    }

    fun getCenter(): PointF {
        val pointF = PointF()
        fillCenter(pointF)
        return pointF
    }

    /**
     * @param dst Where the center position will be stored.
     */
    fun fillCenter(dst: PointF) {
        // The center is in the sticker's own unmapped space. Multiplying by 1f forces float
        // division, so a width of 81 gives 40.5 rather than 40.
        dst.set(1f * getWidth() / 2, 1f * getHeight() / 2)
    }

    fun getRotation(): Float {
        matrix.getValues(matrixValues)
        // For a pure rotation by θ, MSKEW_X is -sin θ and MSCALE_X is cos θ, so atan2 yields -θ.
        // The negation returns θ in degrees, within (-180, 180].
        var value: Double = matrixValues[Matrix.MSKEW_X].toDouble()
        value = atan2(value, matrixValues[Matrix.MSCALE_X].toDouble())
        return (-Math.toDegrees(value)).toFloat()
    }

    val mappedBounds: RectF
        get() {
            val rectF = RectF()
            val rectF2 = RectF()
            rectF2.set(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
            // mapRect returns the axis-aligned box around the transformed rectangle, so a rotated
            // sticker reports a larger box. A new RectF is allocated on each call.
            matrix.mapRect(rectF, rectF2)
            return rectF
        }

    /**
     * The incoming contents of dst and src are ignored; the natural center is mapped. src and
     * mappedPoints need at least 2 entries and are overwritten.
     */
    fun mapPoint(dst: PointF, mappedPoints: FloatArray, src: FloatArray) {
        fillCenter(dst)
        src[0] = dst.x
        src[1] = dst.y
        mapPoints(mappedPoints, src)
        dst.set(mappedPoints[0], mappedPoints[1])
    }

    fun mapPoints(dst: FloatArray, src: FloatArray) {
        matrix.mapPoints(dst, src)
    }

    /**
     * This is the length of the first column. Scale 2 rotated 90° has MSCALE_X 0 and MSKEW_Y 2,
     * giving 2. It uses the argument but overwrites the shared matrixValues.
     */
    fun getScale(matrix: Matrix): Float {
        matrix.getValues(matrixValues)
        return sqrt((matrixValues[Matrix.MSCALE_X].toDouble().pow(2.0) + matrixValues[Matrix.MSKEW_Y].toDouble().pow(2.0)).toDouble()).toFloat()
    }

    /** Size as properties, for callers that read `width`/`height`. */
    @get:JvmName("widthValue")
    val width: Int
        get() = getWidth()

    @get:JvmName("heightValue")
    val height: Int
        get() = getHeight()

    fun getMappedBound(): RectF = mappedBounds

    fun getRotateDeg(): Float = getRotation()

    /** Scratch arrays of the hit test: unmapped corners, mapped corners, and those unrotated. */
    val tmp: FloatArray
        get() = tmpCorners
    val mFrame: FloatArray
        get() = mappedCorners
    val mapped2CornerPoints: FloatArray = FloatArray(8)
}
