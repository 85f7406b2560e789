package vh

import app.callbacks2.AssetLoader
import app.model.AssetItem
import provider.ItemsProvider
import ym.l_2

class BlurItemsProvider : ItemsProvider() {
    /**
     * Items always come from the fixed AssetLoader.BRUSH_IMAGES set.
     */
    override fun loadItems(): l_2<List<AssetItem>> {
        return l_2.g(AssetLoader.BRUSH_IMAGES)
    }
}
