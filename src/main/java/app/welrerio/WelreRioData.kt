/*
 * Groups one category's id, its unlock tiers and its items.
 */
package app.welrerio

import app.collage.item.BaseItem
import app.model2.Tier

data class WelreRioData(
    val categoryId: String,
    val unlockType: List<Tier>,
    val items: List<BaseItem>
)
