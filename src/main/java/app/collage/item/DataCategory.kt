/*
 * Groups a frame pack with its reassignable unlock tiers and the frame items listed under it.
 */
package app.collage.item

import app.model.FramePack
import app.model2.Tier

data class FrameCategoryData(
    @JvmField
    val data: FramePack,
    @JvmField
    var unlockType: List<Tier>,
    val items: List<FrameItem>
)
