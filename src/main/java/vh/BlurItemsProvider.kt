/*
 * Supplies the brush asset list as a Single that calls AssetLoader.BRUSH_IMAGES, cast unchecked to
 * a Callable, when it is subscribed.
 */
package vh

import app.callbacks2.AssetLoader
import app.model.AssetItem
import provider.ItemsProvider
import io.reactivex.Single

class BlurItemsProvider : ItemsProvider<List<AssetItem>>() {
    override fun loadItems(): Single<List<AssetItem>> {
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable(AssetLoader.BRUSH_IMAGES as java.util.concurrent.Callable<List<AssetItem>>)
    }
}
