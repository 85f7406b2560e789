package app.editor.ui

import app.collage.item.VeldeNexColorItem3
import app.editor.callbacks.EditorViewModel
import app.model.AssetItem
import app.model.ColorData
import app.model.ColorGradient
import app.model.data.BitmapStickerState
import app.model.data.ColorRange
import app.model.data.StateColor
import app.model.data.TextState
import app.sticker3.TextSticker
import sticker.entity.SpanInfo
import sticker.entity.FillColor
import sticker.entity.TextEffect

/*
 * The names the editor's feature panels (shadow, neon, colours ...) read the text sticker's state,
 * its effects and colours by.
 */

/** The selected sticker changed: the canvas redraws and the change is saved. */
fun EditorViewModel.refresh() = notifyStickerChanged()

fun EditorViewModel.commit() = notifyStickerChanged()

/** Shadow effect: [TextEffect.ShadowTextEffect.radius] is its blur, dx / dy its offset. */
fun TextEffect.ShadowTextEffect.blur(): Float = radius

fun TextEffect.ShadowTextEffect.setBlur(value: Float) {
    radius = value
}

fun TextEffect.ShadowTextEffect.offsetX(): Float = dx

fun TextEffect.ShadowTextEffect.setOffsetX(value: Float) {
    dx = value
}

fun TextEffect.ShadowTextEffect.offsetY(): Float = dy

fun TextEffect.ShadowTextEffect.setOffsetY(value: Float) {
    dy = value
}

fun TextEffect.ShadowTextEffect.color(): Int = color

/** The neon glow's colour. */
var TextEffect.NeonTextEffect.neonColor: Int
    get() = color
    set(value) {
        color = value
    }

/** The box behind the text (its fill, border and effect): the OffState target of the panels. */
fun TextState.strokeState(): TextState.BoxStyle = style

fun TextState.secondaryState(): TextState.BoxStyle = style

fun TextState.fillState(): TextState.BoxStyle = style

fun TextState.BoxStyle.currentEffect(): TextEffect = effect

fun TextState.BoxStyle.effect(): TextEffect = effect

/** The box's fill colour, as the colour panels read it. */
fun TextState.BoxStyle.current(): StateColor = fillColor.toStateColor()

/** The text's own fill colour, as the colour panels read it. */
fun TextState.textColorState(): StateColor = textColor.toStateColor()

/** A bitmap sticker's colour. */
fun BitmapStickerState.currentState(): StateColor = stateColor

fun StateColor.StateColorSolid.color(): Int = color

/** The text's colour, given as the panels' StateColor. */
fun TextSticker.setTextColor(color: StateColor): TextSticker = setTextColor(color.toFillColor())

/** The box's fill, given as the panels' StateColor. */
fun TextSticker.setFillColor(color: StateColor) = setFillColor(color.toFillColor())

/*
 * StateColor (bitmap stickers, colour panels) and FillColor (text stickers) describe the same
 * colourings: one colour, a coded gradient, a gradient image, a palette, per-word colours.
 */
fun FillColor.toStateColor(): StateColor = when (this) {
    is FillColor.SolidColor -> StateColor.StateColorSolid(color)
    is FillColor.Gradient -> StateColor.StateColorGradientCode(angle, colors)
    is FillColor.GradientImage -> StateColor.StateColorGradientImage(gradientPath)
    is FillColor.Palette -> StateColor.StateColorPalette(colorDataPalette.map { it.value })
    is FillColor.WordColor -> StateColor.Ranges(spansInfo.map { ColorRange(it.startInclusive, it.endExclusive, it.color) })
}

fun StateColor.toFillColor(): FillColor = when (this) {
    is StateColor.StateColorSolid -> FillColor.SolidColor(color)
    is StateColor.StateColorGradientCode -> FillColor.Gradient(angle, colors)
    is StateColor.StateColorGradientImage -> FillColor.GradientImage(path)
    is StateColor.StateColorPalette -> FillColor.Palette(colors.map { ColorData(it) })
    is StateColor.StateColorWord -> FillColor.Palette(colors.map { ColorData(it) })
    is StateColor.Ranges -> FillColor.WordColor(ranges.map { range ->
        SpanInfo().apply {
            startInclusive = range.startInclusive
            endExclusive = range.endExclusive
            color = range.color
        }
    })
}

fun FillColor.SolidColor.color(): Int = color

/** A colour item's colour as an int (its id in the colour lists). */
fun ColorData.color(): Int = value

fun ColorData.intValue(): Int = value

fun ColorData.id(): Int = value

/** The colour of a panel's colour item. */
val VeldeNexColorItem3.colorModel: ColorData
    get() = color

/** A coded gradient's key (angle and colours), as ColorGradient.getId() gives it. */
fun StateColor.StateColorGradientCode.code(): String = "${angle}_${colors}"

fun ColorGradient.code(): String = getId()

/** A gradient image's key: its path. */
fun StateColor.StateColorGradientImage.imageId(): String = path

fun AssetItem.id(): String = assetFilePath

/** The box's opacity (0..255). */
fun TextState.BoxStyle.opacity(): Int = alpha

fun TextState.BoxStyle.updateOpacity(value: Int) {
    alpha = value
}
