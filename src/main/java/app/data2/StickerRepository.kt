package app.data2

import android.content.Context
import app.collage.data.PackInfo
import app.collage.data.StickerItem
import app.collage.data.UnlockType
import app.collage2.UnlockHolder
import app.store.StickerStore

/**
 * Sticker packs and their stickers. Packs come from [dataRetriever] (its cached file while fresh,
 * else the server) and are kept in memory until [refresh]. A pack's first freeNumber stickers are
 * free; the others carry the pack's unlock types unless the pack was unlocked recently.
 */
class StickerRepository(
    private val context: Context,
    private val dataRetriever: StickerStore,
    private val lockManager: UnlockHolder
) {
    private var packs: List<PackInfo>? = null

    suspend fun getPacks(): List<PackInfo> = packs ?: dataRetriever.load().also { packs = it }

    suspend fun getStickerPacks(): List<PackInfo> = getPacks()

    /** The stickers of the pack with id [packId]; empty when there is no such pack. */
    suspend fun getItems(packId: String): List<StickerItem> {
        val pack = getPacks().firstOrNull { it.id == packId } ?: return emptyList()
        val unlocker = lockManager.unlocker
        val packLocks = if (unlocker.isUnlockedWithin("unlock_stickers_${pack.id}", unlocker.unlockDurationMillis)) {
            listOf(UnlockType.FREE)
        } else {
            UnlockType.filterByUnlockType(pack.unlockType.orEmpty())
        }
        return pack.data.orEmpty().mapIndexed { index, entry ->
            StickerItem(
                id = "${pack.id}_$index",
                packId = pack.id.orEmpty(),
                data = fullPath(pack, entry),
                unlockTypes = if (index < pack.freeNumber) listOf(UnlockType.FREE) else packLocks
            )
        }
    }

    suspend fun getStickers(packId: String): List<StickerItem> = getItems(packId)

    /** Drops the packs held in memory, so the next read loads them again (after an unlock). */
    fun refresh() {
        packs = null
    }

    fun clearCache() = refresh()

    /** An entry that is not a full url or path is taken relative to the pack's path. */
    private fun fullPath(pack: PackInfo, entry: String): String {
        val base = pack.path.orEmpty()
        return if (entry.contains("://") || entry.startsWith("/") || base.isEmpty()) entry
        else base.trimEnd('/') + "/" + entry
    }
}
