package app.model.data

import com.google.gson.annotations.SerializedName

/**
 * Saved state of one hand-drawn sticker (app.brush.view.BrushStickerView): its strokes, opacity,
 * flags and place on the canvas.
 */
class DrawSettings {
    @SerializedName("brushData")
    var brushData: List<BrushStroke> = listOf()

    @SerializedName("alpha")
    var alpha: Int = 255

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("flippedHorizontally")
    var flippedHorizontally: Boolean = false

    @SerializedName("flippedVertically")
    var flippedVertically: Boolean = false

    @SerializedName("locked")
    var locked: Boolean = false

    @SerializedName("visible")
    var visible: Boolean = true

    @SerializedName("matrixValues")
    var matrixValues: FloatArray = FloatArray(9)
}
