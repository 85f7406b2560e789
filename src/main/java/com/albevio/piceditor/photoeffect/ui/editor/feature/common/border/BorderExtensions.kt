package com.albevio.piceditor.photoeffect.ui.editor.feature.common.border

import app.collage.item.VeldeNexColorItem
import app.model.ColorData
import app.model.data.BitmapStickerState
import app.model.data.TextState
import app.sticker3.TextSticker

/*
 * The border panel's names for a sticker's outlines: a text's border is the border of the box
 * behind it (style stroke), its "shadow" the outline of the letters; a bitmap sticker's frame is
 * its border.
 */

/** Puts a border of [color] and [size] around the text's box. */
fun TextSticker.setBorder(color: Int, size: Float) = setStrokeStyle(color, size)

val TextState.borderColor: Int
    get() = style.strokeColor

val TextState.borderSize: Float
    get() = style.strokeWidth

/** The letters' outline: its colour and size. */
class OutlineData(val color: Int, val size: Float)

val TextState.shadow: OutlineData
    get() = OutlineData(shadowColor, shadowRadius)

val BitmapStickerState.frameColor: Int
    get() = borderColor

val BitmapStickerState.frameSize: Float
    get() = borderWidth

/** A border colour item's colour. */
val VeldeNexColorItem.value: ColorData
    get() = border

val ColorData.color: Int
    get() = value
