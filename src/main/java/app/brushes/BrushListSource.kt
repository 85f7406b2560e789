package app.brushes

import app.callbacks2.StickerSourceLoader
import app.model.AssetItem
import app.source.BaseSource
import ym.l_2

class BrushListSource : BaseSource() {

    override fun getBrushes(): l_2<List<AssetItem>> {
        // Shapes come from StickerSourceLoader's SHAPE_CUTOUTS set, not a brush-specific one.
        return l_2.g(StickerSourceLoader.SHAPE_CUTOUTS)
    }

}
