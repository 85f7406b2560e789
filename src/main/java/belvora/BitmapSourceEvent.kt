package belvora

import app.collage.item.FeatureItem
import app.feature.EditFeature
import java.util.concurrent.Callable

/**
 * Builds the bitmap editor's tool list for the selected sticker. A sticker that takes a colour
 * filter ([colorable]) gets every tool; any other gets opacity, position, border and cutout only,
 * since colour and gradient would not show on it.
 */
class BitmapSourceEvent(private val colorable: Boolean) : Callable<List<FeatureItem>> {
    override fun call(): List<FeatureItem> {
        val features = if (colorable) {
            EditFeature.values().toList()
        } else {
            listOf(EditFeature.OPACITY, EditFeature.POSITION, EditFeature.BORDER, EditFeature.CUTOUT)
        }
        return features.map { FeatureItem(it) }
    }
}
