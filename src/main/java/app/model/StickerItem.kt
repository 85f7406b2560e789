/*
 * Gson model of one sticker, with its id, path and data strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class StickerItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("data")
    val data: String,
)
