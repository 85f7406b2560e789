/*
 * Gives CachedStore the key prefCacheStickerStore, the file stickerStore.json under filesDir, a
 * two-day duration and an anonymous TypeToken for List<PackInfo>. fetch asks the editor API for
 * the sticker packs.
 */
package app.store

import app.collage.data.PackInfo
import app.collage2.CollageFileStore
import app.collage2.NetworkClients
import app.datasource.CachedStore
import app.prefs.FontLoader
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit

class StickerStore(
    sharePref: FontLoader,
    fileManager: CollageFileStore
) : CachedStore<List<PackInfo>>(
    key = "prefCacheStickerStore",
    duration = CACHE_DURATION,
    prefLoader = sharePref,
    file = File(fileManager.context.filesDir, "stickerStore.json"),
    type = object : TypeToken<List<PackInfo>>() {}.type
) {

    companion object {
        /**
         * Two days is 172,800,000 milliseconds.
         */
        private val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
    }

    override suspend fun fetch(): List<PackInfo> {
        return NetworkClients.getEditorApi().fetchStickers()
    }
}
