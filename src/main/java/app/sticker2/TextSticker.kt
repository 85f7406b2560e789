/*
 * Models an editable text sticker. A style object holds its text, fills, border, background and
 * effect, and each setter writes into it, pushes the values into the TextRenderer or
 * BackgroundRenderer paints, then relayouts. updateLayout resizes bounds3 around the text, shifts
 * the matrix so the box stays centered, rebuilds gradient shaders and the fill and border
 * StaticLayouts, then refreshes the background shader. fitTextSize picks a size before that
 * relayout whenever the text or font changes. draw paints the background outline, the background
 * fill, the text border and then the text fill.
 */
package app.sticker2

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.Layout
import decoder.BitmapDecoder
import color.ColorLists
import app.editor.item.Sticker
import app.packs.CommonUtils
import android.text.TextUtils
import app.text.layout.StaticLayoutBuilder
import com.allelix.foto.collagemaker.R
import sticker.entity.FillColor
import sticker.entity.TextAlignment
import sticker.entity.TextEffect
import sticker.entity.TextStyle

class TextSticker(
  val context: Context
) : Sticker() {

  /**
   * Extra margin, in pixels, reported as both border sizes and added around the offscreen layer in
   * draw.
   */
  val padding = context.resources.getDimension(R.dimen.sticker_outer_padding)
  var style = sticker.entity.TextSticker()

  /**
   * Current box in local coordinates, always starting at 0,0; the size comes from updateLayout,
   * and draw and the background shaders both read it.
   */
  var bounds3: RectF
  /**
   * Fixed box from resources that limits the layout width and the fitted text size.
   */
  var defaultBounds: RectF

  val textRenderer: TextRenderer
  val backgroundRenderer: BackgroundRenderer

  init {
    with(context) {
      val defaultWidth = resources.getDimensionPixelSize(R.dimen.text_sticker_default_width)
      val defaultHeight = resources.getDimensionPixelSize(R.dimen.text_sticker_default_height)
      bounds3 = RectF(0f, 0f, defaultWidth.toFloat(), defaultHeight.toFloat())
      defaultBounds = RectF(0f, 0f, defaultWidth.toFloat(), defaultHeight.toFloat())
    }
    style.resizeWidth = defaultBounds.width().toInt() - 100
    style.resizeHeight = defaultBounds.height().toInt() - 100
    textRenderer = TextRenderer(this)
    backgroundRenderer = BackgroundRenderer(this)
  }

  companion object {
    /**
     * Each flag bit keeps one stored border value: bit 1 the color, bit 2 the size, bit 4 the
     * opacity; a cleared bit takes 0, width or alpha instead. With flags 6 the color becomes 0, so
     * hasStroke is false and no stroke is drawn.
     */
    fun applyStrokeDefaults(sticker: TextSticker, width: Float, alpha: Int, flags: Int) {
      val strokeColor = if ((flags and 1) != 0) sticker.style.borderColor else 0
      val strokeSize = if ((flags and 2) != 0) sticker.style.borderSize else width
      val strokeAlpha = if ((flags and 4) != 0) sticker.style.borderOpacity else alpha
      sticker.applyStrokeStyle(strokeColor, strokeSize, strokeAlpha)
    }

    // Binary search for the largest text size whose layout fits the default bounds.
    fun fitTextSize(sticker: TextSticker) {
      val renderer = sticker.textRenderer
      val maxTextWidth = sticker.defaultBounds.width()
      val maxTextHeight = sticker.defaultBounds.height()
      val text = app.packs.CommonUtils.buildColoredText(
        sticker.style.stateColor,
        sticker.style.displayText,
        sticker.style.opacity
      )

      // With no text or no room there is nothing to fit, so the current size is kept and only the
      // layout is rebuilt.
      if (TextUtils.isEmpty(text) || maxTextHeight <= 0f || maxTextWidth <= 0f) {
        sticker.updateLayout(true)
        return
      }

      val maxSize = renderer.maxTextSize
      if (maxSize <= 0f) {
        sticker.updateLayout(true)
        return
      }

      // finalSize starts at minTextSize, so that size is used when no probe fits or when
      // minTextSize is not below maxSize.
      var lo = renderer.minTextSize
      var hi = maxSize
      var finalSize = lo

      // Probes move one unit past mid: with 10 to 100, a too-tall 55 sets hi to 54, and a short 32
      // then records 32 and sets lo to 33. An exact height match stops at once.
      while (lo < hi) {
          val mid = (lo + hi) / 2f
          val oldSize = renderer.textPaint.textSize
          renderer.textPaint.textSize = mid
          val h = StaticLayoutBuilder.buildStaticLayout(
            text,
            renderer.textPaint,
            maxTextWidth.toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            sticker.style.lineSpacing,
            renderer.lineMultiplier
          ).height
          // Restoring the size after each probe means only the final choice below changes the
          // paint.
          renderer.textPaint.textSize = oldSize

          if (h > maxTextHeight) {
              hi = mid - 1f
          } else if (h < maxTextHeight) {
              finalSize = mid
              lo = mid + 1f
          } else {
              finalSize = mid
              break
          }
      }
      renderer.textPaint.textSize = finalSize
      sticker.style.textSize = finalSize

      // Rebuilding here is why setText and setFontPath need no separate updateLayout.
      sticker.updateLayout(true)
    }
  }

  fun setOpacity(opacity: Int) {
    style.stateBackground.opacity = opacity
    // The background opacity goes to both background paints, so the box fill and its outline fade
    // together.
    backgroundRenderer.fillPaint.alpha = style.stateBackground.opacity
    backgroundRenderer.strokePaint.alpha = style.stateBackground.opacity
  }

  fun setTextFill(fill: FillColor): TextSticker {
    style.stateColor = fill
    // The fill is read back through textRenderer's sticker; only solid colors go to the paint
    // here, and gradients get their shader in updateLayout.
    style.enableBorderFillInner()
    val current = textRenderer.sticker.style.stateColor
    if (isCurved) {
      when (current) {
        is FillColor.SolidColor -> {
          textRenderer.textPaint.color = current.color
        }
        is FillColor.Palette, is FillColor.WordColor -> {
          style.stateColor = FillColor.SolidColor(Color.BLACK)
          textRenderer.textPaint.color = Color.BLACK
        }
        else -> {}
      }
    } else {
      when (current) {
        is FillColor.SolidColor -> {
          textRenderer.textPaint.color = current.color
        }
        else -> {}
      }
    }
    updateLayout(true)
    return this
  }

  fun setEffect(effect: TextEffect): TextSticker {
    style.stateTextEffect = effect
    textRenderer.applyEffect()
    updateLayout(true)
    return this
  }

  fun setFilters(styles: List<TextStyle>): TextSticker {
    style.styles = styles
    textRenderer.refreshPaint()
    updateLayout(true)
    return this
  }

  fun setText(text: String): TextSticker {
    style.text = text
    fitTextSize(this)
    return this
  }

  fun applyStrokeStyle(color: Int, width: Float, alpha: Int) {
    style.borderColor = color
    style.borderSize = width
    style.borderOpacity = alpha
    // The border paint copies the values from the style just stored; updateLayout then rebuilds
    // the border layout if hasStroke holds.
    textRenderer.borderPaint.apply {
      strokeWidth = this@TextSticker.style.borderSize
      setColor(this@TextSticker.style.borderColor)
      setAlpha(this@TextSticker.style.borderOpacity)
    }
    textRenderer.applyEffect()
    updateLayout(true)
  }

  fun setFontPath(path: String): TextSticker {
    style.fontPath = path
    textRenderer.refreshPaint()
    fitTextSize(this)
    return this
  }

  fun updateLayout(postTranslate: Boolean) {
    // Padding is doubled because it is added on both sides of the box.
    val verticalPadding = style.stateBackground.verticalPadding * 2f
    val horizontalPadding = style.stateBackground.horizontalPadding * 2f
    if (isCurved) {
      val measuredBounds = textRenderer.measureBounds(verticalPadding, horizontalPadding)
      // Half the size difference, scaled, keeps the center in place: bounds 400 wide shrinking to
      // measured 300 give dX 50, which is 100 at scale 2.
      val dX = bounds3.width() / 2f - measuredBounds.width() / 2f
      val sX = currentScale * dX
      val dY = bounds3.height() / 2f - measuredBounds.height() / 2f
      val sY = currentScale * dY
      if (postTranslate) {
        matrix.postTranslate(sX, sY)
      }
      bounds3.set(0f, 0f,
        measuredBounds.width(),
        measuredBounds.height()
      )
    } else {
      // Target width is defaultBounds plus padding: bounds 500, default 400 and doubled padding 40
      // give dX = 250 - 200 - 20 = 30.
      val dX = bounds3.width() / 2f - defaultBounds.width() / 2f - horizontalPadding / 2f
      val sX = currentScale * dX
      val dY = bounds3.height() / 2f - defaultBounds.height() / 2f - verticalPadding / 2f
      val sY = currentScale * dY
      // A zero offset means the box already has the target size, so the bounds are left unchanged.
      if (sX != 0f || sY != 0f) {
        if (postTranslate) {
          matrix.postTranslate(sX, sY)
        }
        bounds3.set(0f, 0f,
          defaultBounds.width() + horizontalPadding,
          defaultBounds.height() + verticalPadding
        )
      }
    }

    val colorFill = style.stateColor
    if (colorFill is FillColor.GradientImage || colorFill is FillColor.Gradient) {
      if (isCurved) {
        // Curved text sizes the gradient to its measured outline without padding; straight text
        // sizes it to defaultBounds.
        val textBounds = textRenderer.measureBounds(0f, 0f)
        textRenderer.gradientBounds().set(0f, 0f,
          textBounds.width(),
          textBounds.height()
        )
      } else {
        textRenderer.gradientBounds().set(0f, 0f,
          defaultBounds.width(),
          defaultBounds.height()
        )
      }
      if (colorFill is FillColor.GradientImage) {
        textRenderer.textPaint.shader = BitmapDecoder.instance
          .loadGradient(context, colorFill.gradientPath, -1, -1)
          ?.let { bitmap ->
            BitmapShader(bitmap,
              Shader.TileMode.MIRROR,
              Shader.TileMode.MIRROR
            ).also {
              val gradientMatrix = Matrix()
              it.getLocalMatrix(gradientMatrix)
              gradientMatrix.setScale(
                textRenderer.gradientBounds().width() / bitmap.width,
                textRenderer.gradientBounds().height() / bitmap.height
              )
              it.setLocalMatrix(gradientMatrix)
            }
          }
      } else if (colorFill is FillColor.Gradient) {
        textRenderer.textPaint.shader = ColorLists.createGradient(
          colorFill.angle,
          colorFill.colors,
          textRenderer.gradientBounds().width(),
          textRenderer.gradientBounds().height()
        )
      }
    } else {
      textRenderer.textPaint.shader = null
    }

    // The fill layout always wraps at the defaultBounds width, whatever the padding adds to
    // bounds3.
    textRenderer.staticLayout = StaticLayoutBuilder.buildStaticLayout(
      CommonUtils.buildColoredText(style.stateColor, style.displayText, style.opacity),
      textRenderer.textPaint,
      defaultBounds.width().toInt(),
      when (style.alignment) {
        TextAlignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
        TextAlignment.ALIGN_LEFT -> Layout.Alignment.ALIGN_NORMAL
        TextAlignment.ALIGN_RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
      },
      style.lineSpacing,
      textRenderer.lineMultiplier
    )

    if (hasStroke) {
      // Copying size, typeface and letter spacing makes the outline glyphs line up with the filled
      // glyphs.
      textRenderer.borderPaint.apply {
        textSize = textRenderer.textPaint.textSize
        typeface = textRenderer.textPaint.typeface
        letterSpacing = textRenderer.textPaint.letterSpacing
      }
      // The border layout reuses the fill layout's width, alignment and spacing, but it lays out
      // the plain displayText without the colored spans.
      textRenderer.staticLayout?.let { layout ->
        textRenderer.borderLayout = StaticLayoutBuilder.buildStaticLayout(
          style.displayText,
          textRenderer.borderPaint,
          layout.width,
          layout.alignment,
          layout.spacingAdd,
          layout.spacingMultiplier
        )
      }
    }

    // Runs last because the background shader reads the bounds3 just set above.
    backgroundRenderer.updateShader()
  }

  override fun draw(canvas: Canvas) {
    // When inner border fill is off, the text is blended into a layer that reaches padding plus 20
    // pixels beyond the box, and the restore below composites it once.
    val showBackground = !style.borderFillInnerEnabled
    if (showBackground) {
      canvas.saveLayer(
        bounds3.left - padding - 20f,
        bounds3.top - padding - 20f,
        bounds3.right + padding + 20f,
        bounds3.bottom + padding + 20f,
        null
      )
    }
    backgroundRenderer.apply {
      fun drawRoundRect() {
        val radius = backgroundRenderer.getCornerRadius()
        canvas.drawRoundRect(sticker.bounds3, radius, radius, strokePaint)
      }

      fun drawFill() {
        val radius = backgroundRenderer.getCornerRadius()
        // With an effect, the first pass draws without the shader, so the effect renders from the
        // plain color. The gradient pass then follows with fillPaint given NoTextEffect, after
        // which the background effect goes to strokePaint when there is a shadow, otherwise back
        // to fillPaint.
        if (sticker.hasGradientFill()) {
          if (sticker.style.stateBackground.effect !is TextEffect.NoTextEffect) {
            val shader = backgroundRenderer.fillPaint.shader
            backgroundRenderer.fillPaint.shader = null
            canvas.drawRoundRect(backgroundRenderer, radius)
            backgroundRenderer.fillPaint.shader = shader
            backgroundRenderer.applyTextEffect(backgroundRenderer.fillPaint, TextEffect.NoTextEffect)
            canvas.drawRoundRect(backgroundRenderer, radius)
            if (sticker.hasShadow()) {
              backgroundRenderer.applyTextEffect(backgroundRenderer.fillPaint, TextEffect.NoTextEffect)
              backgroundRenderer.applyTextEffect(backgroundRenderer.strokePaint, sticker.style.stateBackground.effect)
            } else {
              backgroundRenderer.applyTextEffect(backgroundRenderer.fillPaint, sticker.style.stateBackground.effect)
            }
          } else {
            canvas.drawRoundRect(backgroundRenderer, radius)
          }
        } else if (sticker.hasSolidFill()) {
          canvas.drawRoundRect(backgroundRenderer, radius)
        }
      }
      // The outline pass uses strokePaint, whose style updateBackgroundFill sets to
      // FILL_AND_STROKE when a fill exists.
      if (hasShadow()) {
        drawRoundRect()
      }
      drawFill()
    }
    if (!isCurved) {
      textRenderer.staticLayout?.let { layout ->
        val dX = getWidth() / 2f - layout.width / 2f
        val dY = getHeight() / 2f - layout.height / 2f
        canvas.translate(
          bounds3.left + dX,
          bounds3.top + dY
        )
      }
    }
    if (hasStroke) {
      if (isCurved) {
        textRenderer.drawBorder(canvas, textRenderer.borderPaint)
      } else {
        textRenderer.borderLayout?.draw(canvas)
      }
    }
    if (!style.borderFillInnerEnabled) {
      // The xfermode blends the text fill with the background and border already in the layer.
      textRenderer.textPaint.xfermode = textRenderer.xfermode.value
    }
    val fill = style.stateColor
    if (fill is FillColor.GradientImage || fill is FillColor.Gradient) {
      // Same two-pass order as the background: effect without shader, then the gradient, then
      // applyEffect again, as setEffect calls it after storing stateTextEffect.
      if (style.stateTextEffect !is TextEffect.NoTextEffect) {
        val shader = textRenderer.textPaint.shader
        textRenderer.textPaint.shader = null
        textRenderer.drawText(canvas)
        textRenderer.textPaint.shader = shader
        textRenderer.applyTextEffect(textRenderer.textPaint, TextEffect.NoTextEffect)
        textRenderer.drawText(canvas)
        textRenderer.applyEffect()
      } else {
        textRenderer.drawText(canvas)
      }
    } else {
      textRenderer.drawText(canvas)
    }
    if (!style.borderFillInnerEnabled) {
      textRenderer.textPaint.xfermode = null
    }
    if (showBackground) {
      canvas.restore()
    }
  }

  /**
   * Sets the text opacity only; the background uses setOpacity.
   */
  override fun setAlpha(alpha: Int): Sticker = setAlpha2(alpha)

  fun setAlpha2(alpha: Int): Sticker {
    style.opacity = alpha
    textRenderer.textPaint.alpha = style.opacity
    updateLayout(true)
    return this
  }

  /**
   * Sizes are truncated to whole pixels from bounds3.
   */
  override fun getHeight() = bounds3.height().toInt()

  override fun getWidth() = bounds3.width().toInt()

  override fun getBorderWidth() = padding

  override fun getBorderHeight() = padding

  /**
   * The curve is truncated first, so values strictly between -1 and 1 count as straight text.
   */
  val isCurved: Boolean
    get() = style.curve.toInt() != 0

  val hasStroke: Boolean
    get() = style.borderSize > 0f && style.borderColor != 0

  /**
   * Stores the alignment, which updateLayout maps onto the StaticLayout alignment.
   */
  fun setShadow(alignment: TextAlignment): TextSticker {
    style.alignment = alignment
    updateLayout(true)
    return this
  }

  fun updateBackgroundFill(fill: FillColor) {
    style.stateBackground.backgroundColor = fill
    val current = backgroundRenderer.sticker.style.stateBackground.backgroundColor
    // Non-solid fills leave the paint white, which is the color drawn during the shaderless effect
    // pass in draw.
    val color = if (current is FillColor.SolidColor) {
      current.color
    } else {
      Color.WHITE
    }
    backgroundRenderer.fillPaint.apply {
      this.color = color
      alpha = backgroundRenderer.sticker.style.stateBackground.opacity
    }
    backgroundRenderer.strokePaint.apply {
      // With no fill the outline is only stroked; otherwise it also fills the box under the fill.
      style = if (
        !hasGradientFill() &&
        !hasSolidFill()
      ) Paint.Style.STROKE else
        Paint.Style.FILL_AND_STROKE
    }
    backgroundRenderer.updateShader()
  }

  fun hasShadow(): Boolean {
    val background = style.stateBackground
    return background.borderSize > 0f && background.borderColor != 0
  }

  fun hasSolidFill(): Boolean {
    val fill = style.stateBackground.backgroundColor
    // A solid color of 0 counts as no fill.
    return fill is FillColor.SolidColor && fill.color != 0
  }

  fun hasGradientFill(): Boolean {
    val fill = style.stateBackground.backgroundColor
    return fill is FillColor.GradientImage || fill is FillColor.Gradient
  }
}
