package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background

import app.model.ColorData

/** The colour value, as the fit background screen reads it. */
fun ColorData.color(): Int = value
