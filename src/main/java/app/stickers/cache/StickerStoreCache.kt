/*
 * Caches the list of sticker packs in one JSON file under the app files directory, handing
 * FileCachedSource a fixed key string and a two-day duration.
 */
package app.stickers.cache

import app.cache.FileCachedSource
import app.cache.JsonFileWriter
import core.AppContextHolder
import app.data.RemoteApi
import app.model.StickerPack
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit

class StickerStoreCache : FileCachedSource<List<StickerPack>>(
  "prefCacheStickerStore",
  DATE_DURATION_MILLIS,
  File(AppContextHolder.context.filesDir, "stickerStore.json"),
  object : TypeToken<List<StickerPack>>() {}.type
) {

  companion object {
    val DATE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(2)
  }

  override fun fetchRemote() = RemoteApi.getService().getStickers().doOnSuccess {
    // Each successful fetch is written to that file.
    JsonFileWriter(it, this).invoke(file)
  }
}
