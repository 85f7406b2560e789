/*
 * Supplies brushes by running StickerSourceLoader.SHAPE_CUTOUTS in a Single when subscribed,
 * casting its result to List<AssetItem> with no per-element check.
 */
package app.brushes

import app.callbacks2.StickerSourceLoader
import app.model.AssetItem
import app.source.BaseSource
import io.reactivex.Single

class BrushListSource : BaseSource() {

    override fun getBrushes(): Single<List<AssetItem>> {
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable(StickerSourceLoader.SHAPE_CUTOUTS).map { it as List<AssetItem> }
    }

}
