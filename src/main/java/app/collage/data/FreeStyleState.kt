package app.collage.data

import android.graphics.Color
import android.util.SizeF
import serialization.FieldKey

/**
 * Defaults are a square 1:1 ratio, a white color fill and no pieces.
 */
data class FreeStyleState(
    @field:FieldKey("ratio")var ratio:SizeF=SizeF(1f,1f),
    @field:FieldKey("background")var background: Background =Background.ColorFill(Color.WHITE),
    @field:FieldKey("piece")var pieces:MutableList<String> =ArrayList())
