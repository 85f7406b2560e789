/*
 * Caches one font store's response. CachedStore receives a preference key and a JSON file under
 * filesDir, both built from the store id, along with a two-day duration and the FontResponse type.
 * fetch asks the editor API for that store's fonts.
 */
package app.store

import app.collage.data.FontResponse
import app.collage2.CollageFileStore
import app.collage2.NetworkClients
import app.datasource.CachedStore
import app.prefs.FontLoader
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * For storeId 3, the key is "prefCacheFontStore_3" and the file is "fontStore_3.json".
 */
class FontStoreCache(
    sharePref: FontLoader,
    fileManager: CollageFileStore,
    private val storeId: Int
) : CachedStore<FontResponse>(
    key = "prefCacheFontStore_%s".format(storeId),
    duration = CACHE_DURATION,
    prefLoader = sharePref,
    file = File(fileManager.context.filesDir, "fontStore_%d.json".format(storeId)),
    type = object : TypeToken<FontResponse>() {}.type
) {

    companion object {
        private val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
    }

    override suspend fun fetch(): FontResponse {
        return NetworkClients.getEditorApi().fetchFonts(storeId)
    }
}
