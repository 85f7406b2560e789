package app.fonts

import app.cache.FileCachedSource
import app.core.AppContextHolder
import app.data.RemoteApi
import app.model.FontResponse
import java.io.File
import java.util.concurrent.TimeUnit
import ym.l_2

/**
 * Each category gets its own key and file. Category 3 gives "prefCacheFontStore_3" and
 * "fontStore_3.json".
 */
class FontStoreCache(private val category: Int) : FileCachedSource<FontResponse>(
    key = String.format("prefCacheFontStore_%s", category),
    ttl = CACHE_DURATION_MS,
    file = File(
        /* parent = */ AppContextHolder.context.filesDir,
        /* child = */ String.format("fontStore_%d.json", category)
    ),
    type = object : na.a_2<FontResponse>() {}.b
) {

    companion object {
        /**
         * Two days, that is 172,800,000 ms.
         */
        private val CACHE_DURATION_MS = TimeUnit.DAYS.toMillis(2)
    }

    override fun fetchRemote(): l_2<FontResponse> {
        return RemoteApi.service.getFontStore(category)
    }

}
