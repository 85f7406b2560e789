package com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create

import app.sticker3.TextSticker
import sticker.entity.FillColor

/** The text colour of the sticker; setting it goes through setTextColor (repaint and relayout). */
var TextSticker.textColor: FillColor
    get() = state.textColor
    set(value) {
        setTextColor(value)
    }

/** The slot colours of the palette being built (0 for an empty slot). */
val com.albevio.piceditor.photoeffect.view.CreateColorPaletteView.data: List<Int>
    get() = getData()
