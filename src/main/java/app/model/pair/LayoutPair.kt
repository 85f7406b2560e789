package app.model.pair

import app.payload.ImageData
import app.payload.LayoutData

/**
 * Holds a [LayoutData] paired with an [ImageData].
 */
class LayoutPair(
    val first: LayoutData,
    val second: ImageData,
)
