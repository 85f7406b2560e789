/*
 * Gives CachedStore the key prefCacheMagicDraw, the file magicDrawStore.json under filesDir, a
 * two-day duration and the List<MagicDrawResponse> type from TemplateListTypeToken. fetch gets the
 * list from the API held by NetworkClients.filterApi, cast to MagicDrawApi.
 */
package app.store

import app.api.MagicDrawApi
import app.collage.data.MagicDrawResponse
import app.collage2.CollageFileStore
import app.collage2.NetworkClients
import app.datasource.CachedStore
import app.prefs.FontLoader
import java.io.File
import java.util.concurrent.TimeUnit

class MagicDrawStore(
    sharePref: FontLoader,
    fileManager: CollageFileStore
) : CachedStore<List<MagicDrawResponse>>(
    key = "prefCacheMagicDraw",
    duration = CACHE_DURATION,
    prefLoader = sharePref,
    file = File(fileManager.context.filesDir, "magicDrawStore.json"),
    type = TemplateListTypeToken().type
) {

    companion object {
        private val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
    }

    override suspend fun fetch(): List<MagicDrawResponse> {
        val api = NetworkClients.filterApi.value as MagicDrawApi
        return api.fetchMagicDraws()
    }
}
