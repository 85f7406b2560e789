/*
 * Holds a free-style collage's ratio, background and piece strings. By default the ratio is 1:1,
 * the background is a white color fill and the piece list is empty.
 */
package app.collage.data

import android.graphics.Color
import android.util.SizeF
import com.google.gson.annotations.SerializedName

data class FreeStyleState(
    @field:SerializedName("ratio")var ratio:SizeF=SizeF(1f,1f),
    @field:SerializedName("background")var background: Background =Background.ColorFill(Color.WHITE),
    @field:SerializedName("piece")var pieces:MutableList<String> =ArrayList())
