package app.collage.data

import com.google.gson.annotations.SerializedName

/** The filter applied to one collage piece, saved with the piece's state. */
data class CollagePieceFilter(
    @SerializedName("id") val id: String = "",
    @SerializedName("intensity") val intensity: Float = 1f
)
