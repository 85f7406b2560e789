package app.mapping

import app.data.UnlockChecker
import app.model.StickerPack
import app.model2.Tier

/**
 * Maps sticker packs to list items: the unlock tiers of a pack and the image url of one of its
 * files.
 */
class ColorLists {

    /**
     * A pack unlocked (or premium) within the coin period is FREE; otherwise the tiers whose tag
     * matches the pack's unlock type, in declaration order.
     */
    fun loadColors(pack: StickerPack): List<Tier> {
        if (UnlockChecker.isUnlockedWithin("unlock_stickers_" + pack.id, UnlockChecker.coinTtl)) {
            return listOf(Tier.FREE)
        }
        return Tier.values().filter { pack.unlockType == it.tag }
    }

    /** The url of file [name] in the pack folder [path] (pack [id]). */
    @Suppress("UNUSED_PARAMETER")
    fun buildKey(id: String, path: String, name: String): String = ASSETS_URL + path + name

    private companion object {
        const val ASSETS_URL = "http://assets.example:1113/"
    }
}
