/*
 * Text sticker whose mutable TextState drives two renderers: GaltaRenRenderer paints the text and
 * its shadow layer, and TextStickerRenderer paints the rounded box behind it. Each setter writes
 * into state and re-applies the affected paints, and most then call updateLayout. updateLayout
 * resizes bounds4, shifts the matrix so the sticker keeps its centre, and rebuilds the shaders and
 * the StaticLayouts that draw uses. fitTextSize searches for a text size that fits contentBounds
 * and then runs updateLayout. contentBounds is the text box, kept at box size plus 100 in each
 * axis, while bounds4 is the drawn size including padding.
 */
package app.sticker3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Shader
import android.text.Layout
import app.galtaren.GaltaRenRenderer
import app.editor.item.Sticker
import sticker.entity.FillColor
import sticker.entity.TextEffect
import app.model.data.TextState
import app.packs.CommonUtils
import app.photo.ShaderFactory
import app.text.layout.StaticLayoutBuilder
import app.packs.CommonUtils.createRect
import com.allelix.foto.collagemaker.R
import core.AppContextHolder

class TextSticker : Sticker {

    /**
     * Both rects start from the default dimensions, and the box size is set 100 smaller in each
     * axis, the same offset that updateWidth and updateHeight add back. Example: a 600 px wide
     * contentBounds gives boxWidth 500.
     */
    constructor() : super() {
        val dw = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.text_sticker_default_width)
        val dh = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.text_sticker_default_height)
        bounds4 = createRect(dw, dh)
        contentBounds = createRect(dw, dh)

        state.boxWidth = contentBounds.width().toInt() - 100
        state.boxHeight = contentBounds.height().toInt() - 100

        // Both renderers take this sticker and read its rects and state, so they are created only
        // after those are set.
        renderer = GaltaRenRenderer(this)
        paintHelper = TextStickerRenderer(this)
    }

    constructor(state: TextState) : super() {
        val dw = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.text_sticker_default_width)
        val dh = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.text_sticker_default_height)
        bounds4 = createRect(dw, dh)
        contentBounds = createRect(dw, dh)

        this.state.boxWidth = contentBounds.width().toInt() - 100
        this.state.boxHeight = contentBounds.height().toInt() - 100

        renderer = GaltaRenRenderer(this)
        paintHelper = TextStickerRenderer(this)

        // From here on the supplied state replaces the default one, so the box size written above
        // is dropped and every apply call below reads the restored values.
        this.state = state
        renderer.textPaint.apply {
            textSize = this@TextSticker.state.textSize
            letterSpacing = this@TextSticker.state.letterSpacing
        }

        renderer.applyTextColor()
        renderer.applyStrokeStyle()
        renderer.applyTypeface()
        renderer.textPaint.alpha = this.state.alpha

        renderer.applyTextColors()

        // Resize contentBounds from the restored box size before the text is fitted into it.
        updateWidth()
        updateHeight()

        // Box paints in order: fill colour, stroke colour and width, effects, then stroke style,
        // which depends on the fill.
        paintHelper.applyFillColor()
        paintHelper.applyStrokeAttributes()
        paintHelper.applyPaints()
        paintHelper.updateStrokeStyle()

        // Note: apply state to fields
        flippedHorizontally = this.state.flippedHorizontally
        flippedVertically = this.state.flippedVertically
        locked = this.state.locked
        visible = this.state.visible
        // Restores the saved transform; fitTextSize(false) then relayouts without posting a shift,
        // so the restored position stays as saved.
        setValues(this.state.matrixValues)
        fitTextSize(false)
    }

    /**
     * Padding around the sticker, returned as border size and also used to widen the save-layer
     * rect in draw.
     */
    val outerPadding = AppContextHolder.context.resources.getDimension(R.dimen.sticker_outer_padding)

    override fun getBorderWidth() = outerPadding

    override fun getBorderHeight() = outerPadding

    /**
     * Width and height come from bounds4, the drawn size, not from contentBounds.
     */
    override fun getWidth(): Int = bounds4.width().toInt()

    override fun getHeight(): Int = bounds4.height().toInt()

    fun getHeight2(): Int = getHeight()

    val paintHelper: TextStickerRenderer

    /** A field, as the panels' Java dispatchers read it (`sticker.state`). */
    @JvmField
    var state = TextState()

    /**
     * Text box that the StaticLayouts wrap to; updateWidth and updateHeight keep it at box size
     * plus 100.
     */
    var contentBounds: RectF
    /**
     * Drawn sticker rect including padding; updateLayout resets it to a rect at the origin and
     * draw paints the box into it.
     */
    var bounds4: RectF

    /**
     * Default arguments equal the current box size, so an omitted dimension stays as it is; only
     * changed sides resize contentBounds, but the text size is refitted on every call.
     */
    fun updateSize(
        width: Int = state.boxWidth,
        height: Int = state.boxHeight
    ) {
        if (width != state.boxWidth) {
            state.boxWidth = width
            updateWidth()
        }
        if (height != state.boxHeight) {
            state.boxHeight = height
            updateHeight()
        }
        fitTextSize(true)
    }

    fun autoSizeToText() {
        val text = renderer.textSticker.state.text
        val spannable = CommonUtils.buildColoredText(
            state.textColor,
            text,
            state.alpha
        )

        val layout = StaticLayoutBuilder.buildStaticLayout(
            spannable,
            renderer.textPaint,
            renderer.textSticker.contentBounds.width().toInt(),
            state.alignment.map(),
            state.lineSpacing,
            renderer.lineSpacingMultiplier
        )

        // Remove the 100 offset that updateWidth and updateHeight add, so these are box sizes.
        val textWidth = layout.width - 100
        val textHeight = layout.height - 100

        // Width only grows while height always follows the text. Example: a 700 px layout gives
        // 600, which replaces a boxWidth of 500 but not one of 800.
        if (textWidth > state.boxWidth) {
            state.boxWidth = textWidth
        }

        state.boxHeight = textHeight

        updateWidth()
        updateHeight()

        updateLayout(true)
    }

    /**
     * Keeps left, top and width; the bottom moves to top + boxHeight + 100.
     */
    private fun updateHeight() {
        contentBounds.set(
            contentBounds.left,
            contentBounds.top,
            contentBounds.right,
            contentBounds.top + state.boxHeight + 100
        )
    }

    /**
     * Keeps left, top and height; the right edge moves to left + boxWidth + 100.
     */
    private fun updateWidth() {
        contentBounds.set(
            contentBounds.left,
            contentBounds.top,
            contentBounds.left + state.boxWidth + 100,
            contentBounds.bottom
        )
    }

    /**
     * Writes the sticker's current flips, lock, visibility, matrix values and the given background
     * colour into the live state and returns that same object.
     */
    fun applyDefaultStyle(backgroundColor: Int): TextState {
        val state = state
        state.apply {
            flippedVertically = this@TextSticker.flippedVertically
            flippedHorizontally = this@TextSticker.flippedHorizontally
            locked = this@TextSticker.locked
            visible = this@TextSticker.visible
            getValues(matrixValues)
            this.backgroundColor = backgroundColor
        }
        return state
    }

    /**
     * Stroke attributes must be re-applied before applyPaints, which chooses the paint for the
     * effect based on hasStroke.
     */
    fun setStrokeStyle(strokeColor: Int, strokeWidth: Float) {
        state.style.apply {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
        }
        paintHelper.applyStrokeAttributes()
        paintHelper.applyPaints()
    }

    /**
     * A fill change can switch the border between FILL_AND_STROKE and STROKE and replace the box
     * shader, so all three steps follow.
     */
    fun setFillColor(color: FillColor) {
        state.style.fillColor = color
        paintHelper.applyFillColor()
        paintHelper.updateStrokeStyle()
        paintHelper.applyShader()
    }

    fun setEffect(type: TextEffect): TextSticker {
        state.style.effect = type
        paintHelper.applyPaints()
        updateLayout(true)
        return this
    }

    /**
     * Choosing a text colour also turns auto-size on.
     */
    fun setTextColor(color: FillColor): TextSticker {
        state.textColor = color
        state.setAutoSize(true)
        renderer.applyTextColor()
        updateLayout(true)
        return this
    }

    fun setStrokeEffect(effect: TextEffect): TextSticker {
        state.textEffect = effect
        renderer.applyTextColors()
        updateLayout(true)
        return this
    }

    /**
     * New text refits the size, which also re-runs updateLayout and shifts the matrix.
     */
    fun setText(text: String): TextSticker {
        state.text = text
        fitTextSize()
        return this
    }

    /**
     * The shadow values feed hasBackground, which decides whether updateLayout builds the shadow
     * layout.
     */
    fun setShadow(shadowColor: Int, shadowRadius: Float) {
        state.shadowColor = shadowColor
        state.shadowRadius = shadowRadius
        renderer.applyStrokeStyle()
        renderer.applyTextColors()
        updateLayout(true)
    }

    fun updateLayout(applyMatrix: Boolean = true) {
        // Paddings are doubled to cover both sides.
        val paddingY = 2 * state.style.paddingY
        val paddingX = 2 * state.style.paddingX
        if (isAutoSize()) {
            // Auto-size takes its size from computeBounds. Half the difference between the old and
            // new size, times the current scale, is posted to the matrix so the centre stays where
            // it was. Example: bounds4 400 wide, computed 300 and scale 2 give dx 50 and a 100 px
            // shift.
            val computed = renderer.computeBounds(paddingY, paddingX)
            // ---- 1. Center ngang ----
            val dx = bounds4.width() / 2f - computed.width() / 2f
            val dxScaled = dx * getCurrentScale()
            // ---- 2. Center dọc (KHÔNG bù paddingY vào vị trí!) ----
            val dy = bounds4.height() / 2f - computed.height() / 2f
            val dyScaled = dy * getCurrentScale()
            // ---- 3. Apply transform (KHÔNG dịch do paddingY/paddingX)----
            if (applyMatrix) {
                matrix.postTranslate(dxScaled, dyScaled)
            }
            // ---- 4. Set bounds mới (có chứa padding 2 bên) ----
            bounds4.set(
                0f,
                0f,
                computed.width(),
                computed.height()
            )
        } else {
            // ---- 1. Center ngang ----
            val dx = (bounds4.width() / 2f) - (contentBounds.width() / 2f) - paddingX / 2
            // For a fixed box the target width is contentBounds plus padding, so dx is half the
            // difference between the old width and that target.
            val dxScaled = dx * getCurrentScale()
            // ---- 2. Center dọc ----
            val dy = (bounds4.height() / 2f) - (contentBounds.height() / 2f) - paddingY / 2
            val dyScaled = dy * getCurrentScale()
            // ---- 3. Apply transform ----
            if (dxScaled != 0f || dyScaled != 0f) {
                if (applyMatrix) {
                    matrix.postTranslate(dxScaled, dyScaled)
                }
                // ---- 4. Update bounds ----
                bounds4.set(
                    0f,
                    0f,
                    contentBounds.width() + paddingX,
                    contentBounds.height() + paddingY
                )
            }
        }
        // Gradient text colours need a shader sized to the text area: the unpadded computed bounds
        // in auto-size, contentBounds otherwise. Any other colour clears the shader.
        val shaderState = renderer.textSticker.state.textColor
        when (shaderState) {
            is FillColor.GradientImage,
            is FillColor.Gradient -> {
                if (renderer.textSticker.isAutoSize()) {
                    val desired = renderer.computeBounds(0f, 0f)
                    renderer.boundsRect.set(0f, 0f, desired.width(), desired.height())
                } else {
                    renderer.boundsRect
                        .set(0f, 0f, renderer.textSticker.contentBounds.width(), renderer.textSticker.contentBounds.height())
                }
                when (shaderState) {
                    is FillColor.GradientImage -> {
                        renderer.textPaint.shader =
                            ShaderFactory.imageShader(
                                shaderState,
                                renderer.boundsRect.width(),
                                renderer.boundsRect.height()
                            )
                    }
                    is FillColor.Gradient -> {
                        renderer.textPaint.shader =
                            ShaderFactory.codeShader(
                                shaderState, renderer.boundsRect.width(),
                                renderer.boundsRect.height()
                            )
                    }
                    else -> {}
                }
            }
            else -> {
                renderer.textPaint.shader = null
            }
        }
        // Keep latest fitted layout in sync
        renderer.layout = StaticLayoutBuilder.buildStaticLayout(
            CommonUtils.buildColoredText(
                renderer.textSticker.state.textColor,
                renderer.textSticker.state.text,
                renderer.textSticker.state.alpha
            ),
            renderer.textPaint,
            renderer.textSticker.contentBounds.width().toInt(),
            renderer.textSticker.state.alignment.map(),
            renderer.textSticker.state.lineSpacing,
            renderer.lineSpacingMultiplier
        )
        // The shadow layer copies size, alpha, typeface and spacing from the text paint and reuses
        // the main layout's width, alignment and spacing, so its lines wrap at the same width as
        // the text they sit under.
        if (renderer.textSticker.hasBackground()) {
            renderer.strokePaint.apply {
                textSize = renderer.textPaint.textSize
                alpha = renderer.textPaint.alpha
                typeface = renderer.textPaint.typeface
                letterSpacing = renderer.textPaint.letterSpacing
            }
            val layout = renderer.layout
            if (layout != null) {
                renderer.curvedLayout = StaticLayoutBuilder.buildStaticLayout(
                    renderer.textSticker.state.text,
                    renderer.strokePaint,
                    layout.width,
                    layout.alignment,
                    layout.spacingAdd,
                    layout.spacingMultiplier
                )
            }
        }
        // Runs last because the box shader is sized to bounds4, which has its final size only at
        // this point.
        paintHelper.applyShader()
    }

    /** Picks the largest text size whose layout still fits inside the content bounds. */
    fun fitTextSize(
        applyMatrix: Boolean = true
    ) {
        val maxWidth  = renderer.textSticker.contentBounds.width()
        val maxHeight = renderer.textSticker.contentBounds.height()
        val spanned = CommonUtils.buildColoredText(
            renderer.textSticker.state.textColor,
            renderer.textSticker.state.text,
            renderer.textSticker.state.alpha
        )
        // Blank text or an empty box skips the search and keeps the current text size.
        if (spanned.isBlank() || maxHeight <= 0f || maxWidth <= 0f) {
            updateLayout(applyMatrix)
            return
        }
        var minSize = GaltaRenRenderer.MIN_TEXT_SIZE
        var maxSize = GaltaRenRenderer.MAX_TEXT_SIZE
        if (maxSize <= 0f) {
            updateLayout(applyMatrix)
            return
        }
        // Stays at the minimum if every probe is too tall.
        var bestSize = minSize
        // Binary search font size đảm bảo text không tràn vùng box
        while (minSize < maxSize) {
            // Binary search in 1 px steps that checks height only, since width is fixed by
            // wrapping at maxWidth. Example: bounds 10 and 100 try 55; if that is too tall the
            // range narrows to 10..54 and 32 is tried next.
            val mid = (minSize + maxSize) / 2
            // The probe size is restored right after the test layout is built, so only the final
            // size stays on the paint.
            val oldSize = renderer.textPaint.textSize
            renderer.textPaint.textSize = mid
            val testLayout = StaticLayoutBuilder.buildStaticLayout(
                spanned,
                renderer.textPaint,
                maxWidth.toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                renderer.textSticker.state.lineSpacing,
                renderer.lineSpacingMultiplier
            )
            renderer.textPaint.textSize = oldSize

            val h = testLayout.height.toFloat()
            when {
                h > maxHeight -> {
                    maxSize = mid - 1f
                }

                // A size that fits is kept and the search moves upward; an exact height match
                // stops at once.
                h < maxHeight -> {
                    bestSize = mid
                    minSize = mid + 1f
                }

                else -> {
                    bestSize = mid
                    break
                }
            }
        }
        // Final apply
        renderer.textPaint.textSize = bestSize
        renderer.textSticker.state.textSize =
            bestSize
        updateLayout(applyMatrix)
    }

    override fun draw(
        canvas: Canvas
    ) {
        // A non-opaque sticker draws into its own layer, widened by the outer padding plus 20 on
        // each side, so the xfermode set on textPaint below blends only with what this sticker
        // drew in that layer.
        val needSaveLayer = !state.isOpaque
        if (needSaveLayer) {
            val itemRect = bounds4
            canvas.saveLayer(
                itemRect.left - outerPadding - 20.0f,
                itemRect.top - outerPadding - 20.0f,
                itemRect.right + outerPadding + 20.0f,
                itemRect.bottom + outerPadding + 20.0f,
                null
            )
        }
        val painter = paintHelper
        // Border first, so the fill is drawn over it.
        if (hasStroke()) {
            val round = painter.getRoundRadius()
            canvas.drawRoundRect(bounds4, round, round, painter.strokePaint)
        }
        val round: Float = painter.getRoundRadius()
        if (hasShader()) {
            // With an effect on a gradient fill, the box is drawn once without the shader so the
            // effect uses plain colour, then again with the shader and no effect; applyPaints puts
            // the effect back afterwards.
            if (state.style.effect !is TextEffect.NoTextEffect) {
                val tempShader = painter.fillPaint.shader
                painter.fillPaint.shader = null
                TextStickerRenderer.drawRoundRectWith(canvas, painter, round)
                painter.fillPaint.shader = tempShader
                painter.applyTextEffect(painter.fillPaint, TextEffect.NoTextEffect)
                TextStickerRenderer.drawRoundRectWith(canvas, painter, round)
                painter.applyPaints()
            } else {
                TextStickerRenderer.drawRoundRectWith(canvas, painter, round)
            }
        } else if (hasSolidFill()) {
            TextStickerRenderer.drawRoundRectWith(canvas, painter, round)
        }
        //Draw text
        if (!renderer.textSticker.isAutoSize()) {
            // Fixed-size text is centred within the sticker's size from bounds4's corner. Example:
            // width 600 and layout width 500 give dx 50.
            renderer.layout?.let { layout ->
                val dx = renderer.textSticker.getWidth() / 2f - layout.width / 2f
                val dy = renderer.textSticker.getHeight2() / 2f - layout.height / 2f
                // Giữ glyph không bị viền clip: center theo box và KHÔNG bù padding vào vị trí vẽ
                canvas.translate(
                    renderer.textSticker.bounds4.left + dx,
                    renderer.textSticker.bounds4.top + dy
                )
            }
        }
        // Shadow layer under the text: drawGaltaRen in auto-size, the prebuilt curvedLayout
        // otherwise.
        if (renderer.textSticker.hasBackground()) {
            if (renderer.textSticker.isAutoSize()) {
                renderer.drawGaltaRen(canvas, renderer.strokePaint)
            } else {
                renderer.curvedLayout?.draw(canvas)
            }
        }
        if (!renderer.textSticker.state.isOpaque) {
            renderer.textPaint.xfermode = renderer.clearXfermode
        }
        when {
            // Same two passes as the box: the effect is drawn without the shader, then the
            // gradient on top without the effect, and applyTextColors restores the paint.
            renderer.textSticker.state.textColor is FillColor.GradientImage || renderer.textSticker.state.textColor is FillColor.Gradient -> {
                if (renderer.textSticker.state.textEffect !is TextEffect.NoTextEffect) {
                    val tempShader: Shader? = renderer.textPaint.shader
                    renderer.textPaint.shader = null
                    GaltaRenRenderer.drawContent(renderer, canvas)
                    renderer.textPaint.shader = tempShader
                    renderer.applyTextEffect(renderer.textPaint, TextEffect.NoTextEffect,)
                    GaltaRenRenderer.drawContent(renderer, canvas)
                    renderer.applyTextColors()
                } else {
                    GaltaRenRenderer.drawContent(renderer, canvas)
                }
            }
            else -> {
                GaltaRenRenderer.drawContent(renderer, canvas)
            }
        }
        // Reset the xfermode so later draws with this paint are not affected.
        if (!renderer.textSticker.state.isOpaque) {
            renderer.textPaint.xfermode = null
        }
        if (needSaveLayer) {
            canvas.restore()
        }
    }

    /**
     * Routed to setAlpha2, which also re-runs updateLayout.
     */
    override fun setAlpha(alpha: Int): Sticker = setAlpha2(alpha)

    fun setAlpha2(alpha: Int): Sticker {
        state.alpha = alpha
        renderer.textPaint.alpha = renderer.textSticker.state.alpha
        updateLayout(true)
        return this
    }

    /**
     * A border needs both a positive width and a non-zero colour.
     */
    fun hasStroke(): Boolean {
        val style = state.style
        return style.strokeWidth > 0.0f && style.strokeColor != 0
    }

    /**
     * Only a SolidColor fill that is not transparent counts; gradient fills are reported by
     * hasShader.
     */
    fun hasSolidFill(): Boolean {
        val fill = state.style.fillColor
        return (fill as? FillColor.SolidColor)?.color?.let { it != Color.TRANSPARENT }
            ?: false
    }

    fun hasShader(): Boolean {
        val fill = state.style.fillColor
        return (fill is FillColor.GradientImage) || (fill is FillColor.Gradient)
    }

    /**
     * Auto-size is stored as a number, and any non-zero value counts as on.
     */
    fun isAutoSize(): Boolean = state.getAutoSize().toInt() != 0

    fun isCurved(): Boolean = isAutoSize()

    /**
     * The shadow layer exists only when the radius is positive and the colour is non-zero.
     */
    fun hasBackground(): Boolean {
        return state.shadowRadius > 0f && state.shadowColor != 0
    }

    /**
     * Text renderer; its textPaint and strokePaint are separate from paintHelper's box paints of
     * the same names.
     */
    internal val renderer: GaltaRenRenderer
}
