package editor.colorword

import app.model.ColorData

/** The swatch's colour. */
fun ColorData.getCurrentColor(): Int = value
