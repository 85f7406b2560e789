/*
 * A TouchEvent view that holds stickers and follows the editor's bounds by moving and scaling
 * itself. While those bounds change it can draw through a hardware layer, which is dropped 300 ms
 * after the last change. When its own layout size changes, it moves each sticker's matrix so the
 * sticker keeps its place relative to the fitted background.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import photo.PhotoFit
import touch.TouchEvent
import viewhelper.HardwareLayerCheck
import app.geometry2.FloatRectListener

class ZoomStickerView(context: Context, attrs: AttributeSet?) :
    TouchEvent(context, attrs, defaultZoomMode), FloatRectListener,
    View.OnLayoutChangeListener {

    companion object {
        /**
         * Passed as the third argument of the TouchEvent constructor.
         */
        const val defaultZoomMode = 0
    }

    /**
     * Set this to false to keep the hardware layer from ever being switched on during bounds
     * changes.
     */
    var shouldChangeLayerType = true

    /** The sticker at this index of the layer list, or null when there is none (the layers panel's pick). */
    fun getStickerAt(position: Int): app.editor.item.Sticker? = stickers.getOrNull(position)

    /** The sticker of the view that [key] names (the sticker itself, or its position), or null. */
    fun findSticker(key: Any?): app.editor.item.Sticker? =
        if (key is Int) getStickerAt(key) else stickers.lastOrNull { it == key }

    /** Lets go of the selected sticker (the editor's tap outside the stickers). */
    fun resetZoom() = clearSelection()

    /** Draws the stickers again after their content changed. */
    fun refreshStickers() = invalidate()
    /**
     * Posted after each bounds change and removed again on the next one, so it runs only once
     * changes stop for 300 ms.
     */
    private val layerTypeResetTask = Runnable { setLayerType(LAYER_TYPE_NONE, null) }
    /**
     * The check runs once, on first access, and its result is kept.
     */
    private val hardwareLayerEnabled = lazy(HardwareLayerCheck.INSTANCE)

    init {
        addOnLayoutChangeListener(this)
    }

    override fun onBoundsChanged(tx: Float, ty: Float, scaleX: Float, scaleY: Float) {
        // The hardware layer is used only if the view is hardware accelerated, HardwareLayerCheck
        // allows it, and shouldChangeLayerType is true.
        val useLayerType =
            isHardwareAccelerated && hardwareLayerEnabled.value && shouldChangeLayerType
        if (useLayerType) {
            // Draw through a hardware layer while transforming, reset shortly after the last change
            if (layerType != LAYER_TYPE_HARDWARE) {
                setLayerType(LAYER_TYPE_HARDWARE, null)
            }
            handler.apply {
                removeCallbacks(layerTypeResetTask)
                postDelayed(layerTypeResetTask, 300L)
            }
        }
        // A pivot of (0, 0) makes the scale act from the top-left corner, so tx and ty place that
        // corner directly.
        pivotX = 0f
        pivotY = 0f
        this.translationX = tx
        this.translationY = ty
        this.scaleX = scaleX
        this.scaleY = scaleY
        // An explicit invalidate is issued only when no hardware layer is in use.
        if (!useLayerType) {
            invalidate()
        }
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newViewW = right - left
        val newViewH = bottom - top
        val oldViewW = oldRight - oldLeft
        val oldViewH = oldBottom - oldTop

        val ratioWidth: Float
        val ratioHeight: Float
        // A zero old area, as on the first layout, gives ratios of 1 and skips the sticker
        // transform.
        if (oldViewW * oldViewH == 0) {
            ratioWidth = 1f
            ratioHeight = 1f
        } else {
            ratioWidth = newViewW.toFloat() / oldViewW
            ratioHeight = newViewH.toFloat() / oldViewH
        }

        if (ratioWidth != 1f || ratioHeight != 1f) {
            // Do default transform on stickers
            try {
                // Use fitCenter algorithm
                val displayRect = PhotoFit.getDisplayRect(this)
                // The old and new background rectangles come from PhotoFit; mScale is their width
                // ratio.
                val oldBgRect =
                    PhotoFit.fitCenter(
                        oldViewW,
                        oldViewH,
                        displayRect.width().toInt(),
                        displayRect.height().toInt()
                    )
                val newBgRect =
                    PhotoFit.fitCenter(
                        newViewW,
                        newViewH,
                        oldBgRect.width().toInt(),
                        oldBgRect.height().toInt()
                    )
                stickers.forEach { sticker ->
                    val matrix = sticker.matrix
                    val mScale = newBgRect.width() / oldBgRect.width()
                    // Build a Transform
                    matrix.postTranslate(-displayRect.left, -displayRect.top)
                    matrix.postScale(mScale, mScale)
                    matrix.postTranslate(
                        (displayRect.left - oldBgRect.left) * mScale + newBgRect.left,
                        (displayRect.top - oldBgRect.top) * mScale + newBgRect.top
                    )
                }
            } catch (e: Exception) {
                // A failure is only printed, and some stickers may already have been moved; the
                // view is still invalidated below.
                e.printStackTrace()
            }
        }
        invalidate()
    }

}
