/*
 * Supplies background layer packs through FileCachedSource, storing them in layersStore.json under
 * the app's files directory and parsing them with a Gson type for List<LayerPack>. fetchRemote
 * asks the remote service and, on any error, returns LayerMapper.JSON_FALLBACK instead.
 */
package app.layer.cache

import app.model.LayerPack
import app.callbacks2.LayerMapper
import app.data.RemoteApi
import app.cache.FileCachedSource
import core.AppContextHolder
import io.reactivex.Single
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit

class LayerCache : FileCachedSource<List<LayerPack>>(
    "prefCacheLayerStore",
    CACHE_DURATION,
    File(AppContextHolder.context.filesDir, "layersStore.json"),
    object : TypeToken<List<LayerPack>>() {}.type,
) {
    companion object {
        /**
         * 2 × 86,400,000 = 172,800,000 milliseconds.
         */
        val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
        const val VERSION = 0
    }

    override fun fetchRemote(): Single<List<LayerPack>> {
        return RemoteApi.getService().getBackgroundLayers().onErrorReturn(LayerMapper.JSON_FALLBACK as io.reactivex.functions.Function<Throwable, List<LayerPack>>)
    }
}
