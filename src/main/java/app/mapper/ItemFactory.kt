package app.mapper

import app.collage.item.FeatureItem
import app.data.UnlockChecker
import app.model.LayerPack
import app.model2.Tier

/**
 * Builds the category tabs of the background layer lists (MultiActionCallback apply kind 0,
 * ColorPaletteLoader): one tab per layer pack, with the pack's first image as its icon, plus the
 * built-in "colors" tab, which has no pack and is always free.
 */
class ItemFactory {

    fun create(id: String, name: String, iconUrl: String, pack: LayerPack?): FeatureItem =
        FeatureItem(LayerCategory(id, name, iconUrl, plansOf(pack), pack))

    /** Free when there is no pack or the pack is unlocked; otherwise the tiers its unlock type names. */
    private fun plansOf(pack: LayerPack?): List<Tier> =
        if (pack == null || UnlockChecker.isLayersUnlocked(pack.id)) {
            listOf(Tier.FREE)
        } else {
            Tier.values().filter { pack.unlockType.contains(it.tag) }
        }

    /** One layer category: [pack] is null for the built-in colors entry. */
    class LayerCategory(
        val id: String,
        private val name: String,
        private val icon: String,
        private val plans: List<Tier>,
        val pack: LayerPack?
    ) : app.feature.FeatureItem {
        override fun getTitle(): Any = name

        override fun getPlans(): List<Tier> = plans

        override fun getIcon(): Any = icon
    }
}
