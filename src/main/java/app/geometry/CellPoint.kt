package app.geometry

import com.google.gson.annotations.SerializedName

/** A polygon vertex as fractions (0..1) of the layout bounds. */
class CellPoint(
    @SerializedName("x") var x: Float = 0f,
    @SerializedName("y") var y: Float = 0f
)
