/*
 * Wraps a decorations pack as a FeatureItem, keeping a fixed icon string, a title and the tiers
 * that unlock it, with the pack itself kept in data for whoever handles a pick. The getters hand
 * back the constructor values unchanged. Equality and hashing cover all four fields, so features
 * built from equal values compare equal and can be found in lists and sets.
 */
package app.collage.item

import app.feature.FeatureItem
import app.model.DecorationsPack
import app.model2.Tier

class CategoryFeature(
    private val icon: String,
    private val name: String,
    private val unlockTypes: List<Tier>,
    val data: DecorationsPack
) :
    FeatureItem {
    /**
     * The feature of a decorations pack: its icon is the pack's first item on the content server
     * (as PackMapper builds it), free tier.
     */
    constructor(pack: DecorationsPack) : this(
        "http://content.example:1113/" + pack.path + (pack.data.firstOrNull() ?: ""),
        pack.name,
        listOf(Tier.FREE),
        pack
    )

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

    /**
     * Compares field by field, in step with hashCode below, so equal features always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryFeature) return false

        if (icon != other.icon) return false
        if (name != other.name) return false
        if (unlockTypes != other.unlockTypes) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual 31 multiplier: icon hash 1 and name hash 2 give
        // 31·1+2 = 33 before tiers and pack are added.
        var result = icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unlockTypes.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
}
