package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border

import app.gallevan.VeldeNex
import app.model.ColorData

// The names the border screen reads: a border's `size` is its stroke width, a colour's `bg` its
// colour value.

val VeldeNex.size: Float
    get() = width

val ColorData.bg: Int
    get() = value
