package app.collage.alignment

import android.graphics.Paint
import app.transform.TransformableItem

/**
 * Responsible for snapping sticker images to special angle values
 * within a certain predefined threshold.
 */
class AngleSnapper {

    /**
     * 360 is listed so that angles just under it, such as 359.5, snap up with a positive
     * difference.
     */
    val angles: Array<Float> =
        arrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f,)

    private val strokeWidthProvider: Float by lazy { 1F }

    private val guidePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@AngleSnapper.strokeWidthProvider
            style = Paint.Style.STROKE
        }
    }

    var snapped: Boolean = false

    /**
     * [angles] 에 주어진 각도값 중 하나 내에 [itemView] 의 회전각도가 존재하면 그 각도까지의 차이를 반환한다.
     * @return 회전각도가 스냅되었을 경우에는 [angles] 중 해당 각도까지의 차이를 반환하여 회전 각도가
     * 수정되어야 함을 의미하고, 각도를 스냅할 필요성이 없는 경우에는 그대로 수정이 불필요 함을 의미하는 `null` 을 반환한다.
     */
    fun snapAngle(itemView: TransformableItem?): Float? {
        // This is reset first, so a null item or a miss leaves snapped false.
        snapped = false

        itemView ?: return null

        // This maps rotations from -360 upward into 0 to 360. For example, -30 becomes 330.
        val angle = (itemView.rotation + 360) % 360

        // The first angle within ±1 degree inclusive wins, and the bands never overlap.
        val resultAngle = angles.firstOrNull {
            angle in it - 1f..it + 1f
        }

        return if (resultAngle != null) {
            val diff = resultAngle - angle
            snapped = true
            diff
        } else {
            null
        }
    }
}
