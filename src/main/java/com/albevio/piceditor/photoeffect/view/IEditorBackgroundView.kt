/*
 * Shows the editor background (an image, a plain color or a transparent pattern) under a mask, a
 * layer and a frame, all taken from one inflated layout. An image is stretched to the view by
 * baseMatrix and then skewed by perspectiveMatrix, which is built from shiftX and shiftY. Their
 * product, renderMatrix, goes to the image view and to the mask. setData and size changes rebuild
 * the base, skew, render matrix and mask in that order. updatePerspective rebuilds only the skew,
 * so updateBounds must follow it before the change shows.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R
import app.editor.effects.Background
import app.editor.effects.StateBackgroundFrame
import app.editor.effects.StateBackgroundLayer
import app.editor.effects.Edge
import kotlin.math.abs
import app.util.*

class IEditorBackgroundView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    // Each of these is reset and rebuilt by its own update method: baseMatrix maps the drawable's
    // intrinsic rectangle onto the view, and perspectiveMatrix holds the corner skew.
    private val baseMatrix = Matrix()
    private val perspectiveMatrix = Matrix()

    // Holds baseMatrix followed by perspectiveMatrix, and this same object is handed to the image
    // view and the mask view.
    private val renderMatrix = Matrix()

    // The size the matrices were last rebuilt for; onSizeChanged compares against it.
    private var lastWidth = 0
    private var lastHeight = 0

    // Set by setData and checked by the update methods: only an image background gets the skew and
    // a mask bitmap.
    private var background: Background? = null
    var onLoadBackgroundComplete: (() -> Unit)? = null

    // Corner shifts in pixels, read only by updateDistortMatrix, so assigning them changes nothing
    // until that method runs.
    var shiftY = 0f
    var shiftX = 0f

    // Child views by id, filled on the first lookup of each id.
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_editor_background, this, true)
    }

    // The perspective is post-concatenated, so it skews the already stretched image in view
    // coordinates; color backgrounds get the base mapping alone.
    private fun updateImageMatrix() {
        renderMatrix.set(baseMatrix)
        if (background is Background.ImageBackground) {
            renderMatrix.postConcat(perspectiveMatrix)
        }
        findCachedView<AppCompatImageView>(R.id.imageViewBackground).imageMatrix =
            renderMatrix
    }

    private fun updateMaskAndLayer() {
        // The bitmap is non-null only for an image background whose drawable is a BitmapDrawable;
        // null clears the mask and hides the layer below.
        val bitmap = if (background is Background.ImageBackground) {
            (findCachedView<AppCompatImageView>(R.id.imageViewBackground).drawable as? BitmapDrawable)?.bitmap
        } else null

        val edgeType = MaskImageView.defaultMaskIndex
        findCachedView<MaskImageView>(R.id.maskView).apply {
            // This passes the mask view's own current maskType, so the edge last chosen through
            // setMask survives every rebuild.
            applyMask(bitmap, renderMatrix, maskType)
        }
        if (bitmap == null) {
            findCachedView<LayerImageView>(R.id.layerView).gone()
        } else {
            findCachedView<LayerImageView>(R.id.layerView).visible()
        }
    }

    private fun updateBaseMatrix() {
        val drawable =
            findCachedView<AppCompatImageView>(R.id.imageViewBackground).drawable ?: return
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        baseMatrix.reset()
        val src = RectF(0f, 0f, w.toFloat(), h.toFloat())
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // FILL scales each axis on its own, without keeping the aspect ratio: a 100x50 image in a
        // 300x300 view is scaled 3x horizontally and 6x vertically.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
    }

    private fun updateDistortMatrix() {
        // Before layout there is no size, so the previous skew is left as it was.
        if (width == 0 || height == 0) return
        if (shiftX == 0f && shiftY == 0f) {
            perspectiveMatrix.reset()
            return
        }

        val w = width.toFloat()
        val h = height.toFloat()

        perspectiveMatrix.reset()
        // Move the corners of the view rectangle by the shifts to skew the background
        val src = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
        // Each branch picks destination corners for one combination of signs. For example, shiftX
        // = -10 and shiftY = 0 takes the first branch: top-left goes to (-10, -10) and top-right
        // to (w+10, -10), while the bottom corners stay, so the top edge widens.
        val dst = if (shiftX <= 0 && shiftY <= 0) {
            floatArrayOf(
                shiftX + shiftY,
                shiftX + shiftY,
                w + abs(shiftX),
                0f + shiftX,
                w + 0f,
                h + 0f,
                0f + shiftY,
                h + abs(shiftY)
            )
        } else if (shiftX <= 0 && shiftY > 0) {
            floatArrayOf(
                0f + shiftX,
                0f + shiftX,
                w + abs(shiftX) + shiftY,
                0f + shiftX - shiftY,
                w + 0f + shiftY,
                h + shiftY,
                0f + 0f,
                h + 0f
            )
        } else if (shiftX > 0 && shiftY <= 0) {
            floatArrayOf(
                0f + shiftY,
                0f + shiftY,
                w + 0f,
                0f + 0f,
                w + shiftX,
                h + shiftX,
                0f + shiftY - shiftX,
                h + abs(shiftY) + shiftX
            )
        } else if (shiftX > 0 && shiftY > 0) {
            floatArrayOf(
                0f,
                0f,
                w + shiftY,
                0f - shiftY,
                w + shiftX + shiftY,
                h + shiftX + shiftY,
                0f - shiftX,
                h + shiftX
            )
        } else {
            // Reached only when a shift is NaN, since every comparison above is then false.
            floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
        }

        // Four point pairs give a full perspective mapping of each view corner onto its
        // destination.
        perspectiveMatrix.setPolyToPoly(src, 0, dst, 0, 4)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds only when the size really differs from the last one handled.
        if (lastWidth != width || lastHeight != height) {
            lastWidth = width
            lastHeight = height
            updateBaseMatrix()
            updateDistortMatrix()
            updateImageMatrix()
            updateMaskAndLayer()
        }
    }

    fun setData(stateBackground: Background) {
        this.background = stateBackground
        when (stateBackground) {
            is Background.ImageBackground -> {
                // Without a cached bitmap this returns at once: the background field is already
                // switched, but the image, matrices and callback are left untouched.
                val bitmap = stateBackground.cachedBitmap ?: return
                findCachedView<AppCompatImageView>(R.id.imageViewBackground).setImageBitmap(
                    bitmap
                )
            }

            is Background.ColorBackground -> {
                // Transparent is shown as a pattern resource rather than as an invisible
                // ColorDrawable.
                if (stateBackground.color == Color.TRANSPARENT) {
                    findCachedView<AppCompatImageView>(R.id.imageViewBackground).setImageResource(
                        R.drawable.transparent_background
                    )
                } else {
                    findCachedView<AppCompatImageView>(R.id.imageViewBackground).setImageDrawable(
                        ColorDrawable(stateBackground.color)
                    )
                }
            }

            else -> Unit
        }
        // The order matters: the base matrix needs the new drawable, the render matrix needs both
        // matrices, and the mask needs the render matrix.
        updateBaseMatrix()
        updateDistortMatrix()
        updateImageMatrix()
        updateMaskAndLayer()

        // Runs after the views are updated; the early return above skips it.
        onLoadBackgroundComplete?.invoke()
    }

    fun setMask(type: Edge) {
        // Unlike updateMaskAndLayer, this does not check the background type. Because applyMask
        // stores the edge on the mask view, later rebuilds keep it. It uses the current
        // renderMatrix, so call it after the matrices are up to date.
        val bitmap =
            (findCachedView<AppCompatImageView>(R.id.imageViewBackground).drawable as? BitmapDrawable)?.bitmap
        findCachedView<MaskImageView>(R.id.maskView).apply {
            applyMask(bitmap, renderMatrix, type)
        }
    }

    /** The perspective shift the data binding sets; [updatePerspective] applies it. */
    @JvmField
    var perspectiveX = 0f
    @JvmField
    var perspectiveY = 0f

    /** Takes the bound perspective shift and rebuilds the skew. */
    fun updatePerspective() {
        // Copies the bound values and rebuilds only perspectiveMatrix, leaving renderMatrix as it
        // was until updateBounds.
        shiftX = perspectiveX
        shiftY = perspectiveY
        updateDistortMatrix()
    }

    /** Re-applies the combined matrix to the image, the mask and the layer. */
    fun updateBounds() {
        updateImageMatrix()
        updateMaskAndLayer()
    }

    // Only schedules a redraw; no matrix is rebuilt.
    fun redraw() = invalidate()

    fun setLayer(layer: StateBackgroundLayer?) {
        // Passing null clears the layer's drawable and restores full opacity.
        findCachedView<LayerImageView>(R.id.layerView).setData(layer)
    }

    fun setFrame(frame: StateBackgroundFrame?) {
        // A null frame passes a null drawable on.
        findCachedView<FrameView>(R.id.frameView).setFrame(frame?.drawable)
    }

    fun setVisible(visible: Boolean) {
        // Toggles only the image view; the mask, layer and frame keep their visibility.
        if (visible) {
            findCachedView<AppCompatImageView>(R.id.imageViewBackground).visible()

        } else {
            findCachedView<AppCompatImageView>(R.id.imageViewBackground).gone()
        }
    }

    private fun <T : View> findCachedView(@IdRes idRes: Int): T {
        // A missing id throws NullPointerException from the !!. The cast is unchecked, so a wrong
        // type fails only where the caller uses the result.
        return viewCache.getOrPut(idRes) { findViewById<T>(idRes)!! } as T
    }
}
