/*
 * Has the same shape as the decorations feature, but for an emoji pack. Icon, title and tiers are
 * stored as given and returned unchanged by the FeatureItem getters, and the secondary constructor
 * takes icon and name straight from the pack with a single free tier. Equality and hash cover
 * icon, name, tiers and pack, so two features are equal only when all four match.
 */
package app.collage.item

import app.feature.FeatureItem
import app.model.EmojiPack
import app.model2.Tier

class CategoryFeatureVariant(
    private val icon: String,
    private val name: String,
    private val unlockTypes: List<Tier>,
    val data: EmojiPack
) :
    FeatureItem {
    /** The feature of an emoji pack, shown with the pack's icon and name; emoji are free. */
    constructor(pack: EmojiPack) : this(pack.icon, pack.name, listOf(Tier.FREE), pack)

    override fun getIcon(): Any {
        return icon
    }

    override fun getTitle(): Any {
        return name
    }

    override fun getPlans(): List<Tier> {
        return unlockTypes
    }

    override fun toString(): String {
        return "CategoryFeature(icon=$icon, name=$name, unLockType=$unlockTypes, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only this class matches, so a CategoryFeature holding the same values is never equal to
        // it.
        if (other !is CategoryFeatureVariant) return false

        if (icon != other.icon) return false
        if (name != other.name) return false
        if (unlockTypes != other.unlockTypes) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unlockTypes.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
}
