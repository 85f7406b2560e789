/*
 * Gson-mapped sticker entry. packId is private, yet it still takes part in the data-class equals
 * and hashCode.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class StickerItem(
    @SerializedName("id") val id: String,
    @SerializedName("pack_id") private val packId: String,
    @SerializedName("data") val data: String,
    @SerializedName("unlockType") var unlockTypes: List<UnlockType>,
) {
    override fun toString(): String =
        "StickerItem(id=$id, packId=$packId, data=$data, unLockType=$unlockTypes)"
}
