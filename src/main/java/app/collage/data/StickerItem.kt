package app.collage.data

import ka.b_2

data class StickerItem(
    @b_2("id") val id: String,
    @b_2("pack_id") private val packId: String,
    @b_2("data") val data: String,
    @b_2("unlockType") var unlockTypes: List<UnlockType>,
) {
    /**
     * packId is private but still appears here and counts in equality.
     */
    override fun toString(): String =
        "StickerItem(id=$id, packId=$packId, data=$data, unLockType=$unlockTypes)"
}
