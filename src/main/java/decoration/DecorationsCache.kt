/*
 * Caches the list of decoration packs in decorationsStore.json under the app's files directory,
 * with a fixed preference key. FileCachedSource handles the caching, and fetchRemote loads the
 * packs from the remote service's getDecorators.
 */
package decoration

import app.data.RemoteApi
import app.cache.FileCachedSource
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
import java.io.File
import java.util.concurrent.TimeUnit
import app.model.DecorationsPack
import io.reactivex.Single

class DecorationsCache : FileCachedSource<List<DecorationsPack>>(
    "prefLastRefreshDecorations",
    refreshIntervalMillis,
    File(AppContextHolder.context.filesDir, "decorationsStore.json"),
    object : TypeToken<List<DecorationsPack>>() {}.type
) {


    override fun fetchRemote(): Single<List<DecorationsPack>> {
        return RemoteApi.getService().getDecorators()
    }
    companion object {
        /**
         * Two days, 172,800,000 ms, the same value the category cache uses.
         */
        val refreshIntervalMillis = TimeUnit.DAYS.toMillis(2L)
    }

}
