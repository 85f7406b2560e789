/*
 * Caches one category's decoration items in a JSON file under the app's files directory.
 * FileCachedSource handles the caching, and fetchRemote loads the list from the remote service's
 * getCategoryTargets.
 */
package decoration

import app.data.RemoteApi
import app.cache.FileCachedSource
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
import java.io.File
import java.util.concurrent.TimeUnit
import app.model.DecorationItem
import io.reactivex.Single

/**
 * Both the preference key and the file name include categoryId, so each category keeps its own
 * refresh stamp and file.
 */
class CategoryDecorationsCache(val categoryId: String) : FileCachedSource<List<DecorationItem>>(
    "prefLastRefreshDecorationItems_" + categoryId,
    refreshIntervalMillis,
    File(AppContextHolder.context.filesDir, String.format("decorationStore_%s.json", categoryId)),
    object : TypeToken<List<DecorationItem>>() {}.type
) {


    override fun fetchRemote(): Single<List<DecorationItem>> {
        return RemoteApi.getService().getCategoryTargets(categoryId)
    }
    companion object {
        /**
         * Two days, 172,800,000 ms, passed to FileCachedSource as the refresh interval.
         */
        val refreshIntervalMillis = TimeUnit.DAYS.toMillis(2L)

        /** Version of the cached decoration-items format (read by MultiActionCallback's fallback). */
        const val version = 0
    }

}
