package app.galtaren

import app.model.data.TextState
import sticker.entity.FillColor

/** The letters' outline of a text state: its width is the outline radius, its colour the outline colour. */
val TextState.strokeWidth: Float
    get() = shadowRadius

val TextState.strokeColor: Int
    get() = shadowColor

/** The colour of a solid fill. */
val FillColor.SolidColor.value: Int
    get() = color
