package app.dorverel

import app.collage.item.ElriTecColorItem
import app.model.ColorData

/** A colour item's colour, under the name the colour picker callback reads it by. */
val ElriTecColorItem.item: ColorData
    get() = color
