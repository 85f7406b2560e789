package app.collage.alignment

import android.graphics.Paint
import android.graphics.Point
import app.transform.TransformableItem

/**
 * 지정된 아이템의 컨테이너 기준 정렬 계산을 처리함.
 * @property alignResult 정렬선이 존재하는 경우에 대한 계산 정보를 포함한다.
 */
class AlignmentCalculator {

    /**
     * Tolerance in the same units as the rect and container sizes, applied inclusively on both
     * sides of each guide.
     */
    private val snapThreshold: Float by lazy { 1F }

    private val strokeWidth: Float by lazy { 1F }

    /**
     * Holds the outcome of the latest computeAlignLines call and stays Empty until the first call.
     */
    var alignResult: AlignResult = AlignResult.Empty

    private val linePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@AlignmentCalculator.strokeWidth
            style = Paint.Style.STROKE
        }
    }

    /**
     * 이미지 스티커가 수직, 수평방향 기준선에 사전정의된 임계치 내에 있다면
     * 이는 이미지 정렬을 고려한다.
     *
     * @param sticker 이미지 스티커, `null` 이면 정렬 결과를 비운다
     * @param containerWidth 부모 컨테이너의 넓이
     * @param containerHeight 부모 컨테이너의 높이
     */
    fun computeAlignLines(sticker: TransformableItem?, containerWidth: Int, containerHeight: Int) {
        // A null item clears any previous result, so old guide lines are not kept.
        if (sticker == null) {
            alignResult = AlignResult.Empty
            return
        }

        val alignLines = mutableListOf<AlignLine>()
        val rect = sticker.boundingBox
        val threshold = snapThreshold

        if (rect.left in -threshold..threshold) {
            alignLines.add(AlignLine.LEFT)
        }
        if (rect.top in -threshold..threshold) {
            alignLines.add(AlignLine.TOP)
        }
        // For a container width of 1080 and a threshold of 1, a right edge from 1079 to 1081
        // counts as aligned.
        val x1 = containerWidth - threshold
        val x2 = containerWidth + threshold
        if (rect.right in x1..x2) {
            alignLines.add(AlignLine.RIGHT)
        }
        val y1 = containerHeight - threshold
        val y2 = containerHeight + threshold
        if (rect.bottom in y1..y2) {
            alignLines.add(AlignLine.BOTTOM)
        }

        val rectCenterX = rect.left + (rect.width() / 2)
        // Float division, so a width of 1081 gives a centre of 540.5, the point the snap targets.
        val centerHorizontalX = containerWidth / 2f
        if (rectCenterX in (centerHorizontalX - threshold)..(centerHorizontalX + threshold)) {
            alignLines.add(AlignLine.CENTER_HORIZONTAL)
        }
        val rectCenterY = rect.top + (rect.height() / 2F)
        val centerVerticalY = containerHeight / 2f
        if (rectCenterY in (centerVerticalY - threshold)..(centerVerticalY + threshold)) {
            alignLines.add(AlignLine.CENTER_VERTICAL)
        }

        // Lines are checked in the order they were added, and the last match on an axis sets that
        // axis's offset. For example, CENTER_HORIZONTAL overrides LEFT for x.
        val translateOffset = if (alignLines.isEmpty()) {
            null
        } else {
            var offsetX = 0
            var offsetY = 0
            for (line in alignLines) {
                when (line) {
                    // toInt truncates toward zero. A left edge of 0.7 gives an offset of -0.7,
                    // which becomes 0.
                    AlignLine.LEFT -> offsetX = (LEFT_BOUNDARY - rect.left).toInt()
                    AlignLine.TOP -> offsetY = (TOP_BOUNDARY - rect.top).toInt()
                    AlignLine.RIGHT -> offsetX = (containerWidth - rect.right).toInt()
                    AlignLine.BOTTOM -> offsetY = (containerHeight - rect.bottom).toInt()
                    AlignLine.CENTER_VERTICAL -> offsetY = (containerHeight / 2f - rect.centerY()).toInt()
                    // For a width of 1080 and a centerX of 540.6, the offset is -0.6, which
                    // becomes 0.
                    AlignLine.CENTER_HORIZONTAL -> offsetX = (containerWidth / 2f - rect.centerX()).toInt()
                }
            }
            Point(offsetX, offsetY)
        }

        // translateOffset is non-null exactly when alignLines is non-empty.
        alignResult = if (translateOffset != null && alignLines.isNotEmpty()) {
            AlignResult.Aligned(
                translateOffset = translateOffset,
                alignLines = alignLines
            )
        } else {
            AlignResult.Empty
        }
    }

    /**
     * 사각형 기준선 종류를 나타낸다.
     */
    enum class AlignLine {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER_VERTICAL,
        CENTER_HORIZONTAL;

        val coordinates = FloatArray(4)
    }

    /**
     * [AlignmentCalculator.computeAlignLines] 로부터 계산된 데이터를 나타낸다.
     */
    sealed class AlignResult {

        /**
         * 정렬선이 없음을 나타낸다.
         */
        object Empty : AlignResult()

        /**
         * 지정된 이미지 스티커뷰에 따라서 이에 따라서 정렬이 있음을 나타낸다.
         */
        data class Aligned(
            val translateOffset: Point,
            val alignLines: List<AlignLine>
        ) : AlignResult() {
            override fun toString(): String =
                "Result(translateOffset=$translateOffset, alignLines=$alignLines)"
        }
    }

    private companion object {
        private const val LEFT_BOUNDARY = 0f
        private const val TOP_BOUNDARY = 0f
    }
}
