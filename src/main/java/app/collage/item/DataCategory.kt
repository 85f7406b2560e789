package app.collage.item

import app.model.FramePack
import app.model2.Tier

/**
 * unlockType can be reassigned, while the pack and its frame items are fixed.
 */
data class FrameCategoryData(
    val data: FramePack,
    var unlockType: List<Tier>,
    val items: List<FrameItem>
)
