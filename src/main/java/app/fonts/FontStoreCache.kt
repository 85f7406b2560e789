/*
 * Caches one font-store category's page from RemoteApi.getFontPage in a JSON file in the app's
 * files directory, with a two-day validity. Category 5, for example, uses fontStore_5.json and the
 * preference key prefCacheFontStore_5.
 */
package app.fonts

import app.cache.FileCachedSource
import core.AppContextHolder
import com.google.gson.reflect.TypeToken
import app.data.RemoteApi
import app.model.FontResponse
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.Single

class FontStoreCache(private val category: Int) : FileCachedSource<FontResponse>(
    prefLastRefreshTime = String.format("prefCacheFontStore_%s", category),
    validityMillis = CACHE_DURATION_MS,
    file = File(
        /* parent = */ AppContextHolder.context.filesDir,
        /* child = */ String.format("fontStore_%d.json", category)
    ),
    type = object : TypeToken<FontResponse>() {}.type
) {

    companion object {
        private val CACHE_DURATION_MS = TimeUnit.DAYS.toMillis(2)
    }

    override fun fetchRemote(): Single<FontResponse> {
        return RemoteApi.getService().getFontPage(category)
    }

}
