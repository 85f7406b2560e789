/*
 * Caches one sticker store's items in a JSON file, with a key string and a file name both built
 * from the store key and a two-day duration passed to FileCachedSource.
 */
package app.stickers.cache

import app.cache.FileCachedSource
import app.cache.JsonFileWriter
import core.AppContextHolder
import app.data.RemoteApi
import app.model.StickerItem
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit

class StickerItemsCache(val storeKey: String) : FileCachedSource<List<StickerItem>>(
  "prefLastRefreshStickerItems_" + storeKey,
  DATE_DURATION_MILLIS,
  File(AppContextHolder.context.filesDir, String.format("stickerStore_%s.json", storeKey)),
  object : TypeToken<List<StickerItem>>() {}.type) {

  companion object {
    val DATE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(2)
  }

  override fun fetchRemote() = RemoteApi.getService().getStickerItems(storeKey).doOnSuccess {
    // Each successful remote fetch is written to the cache file.
    JsonFileWriter(it, this).invoke(file)
  }
}
