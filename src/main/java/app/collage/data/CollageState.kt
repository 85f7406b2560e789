/*
 * Snapshot of a collage's settings: aspect ratio, background, padding, border colour, corner
 * radius, per-piece states and resize percent, all persisted through Gson. The two layout
 * references are @Transient, so they come back null after deserialization.
 */
package app.collage.data

import android.graphics.Color
import android.util.SizeF
import app.collage.layout.CollageItem
import app.collage.model.CollageLayout
import com.google.gson.annotations.SerializedName

data class CollageState(
    @SerializedName("ratio") var ratio: SizeF = SizeF(1f, 1f),
    @SerializedName("background")var background: Background = Background.ColorFill(Color.TRANSPARENT),
    @SerializedName("padding") var padding: Float = 0f,
    @SerializedName("borderColor") var borderColor: Int = 0,
    @SerializedName("radius") var radius: Float = 5f,
    @SerializedName("pieces") var pieces: List<CollagePieceState> = emptyList(),
    @SerializedName("resizePercent") var resizePercent: Float = 0f,
    @Transient
    var quoLayoutInfo: CollageItem? = null,
    @Transient
    var quoLayout: CollageLayout? = null,
)
