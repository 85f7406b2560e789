/*
 * Pages through the font catalogue and fetches single font files into app storage. getItems keeps
 * the paging state: page starts at 1, each successful load appends to items and moves page to the
 * loaded nextOffset, and a page of -1 stops further loads. getOrDownloadFont returns a local path
 * and downloads only when no non-empty file is present.
 */
package app.font

import app.collage.data.FontItem
import app.collage2.CollageFileStore
import app.collage2.NetworkClients
import app.data2.FontRepository
import app.helper.FontFileHelper
import app.store.FontStoreCache
import app.util.StreamUtil
import java.io.File

class FontManager(
    private val api: FontRepository,
    private val storage: CollageFileStore,
) {
    private var page = 1

    val items: MutableList<FontItem> = mutableListOf()
    private val cache = FontFileHelper()

    suspend fun getItems(): List<FontItem> {
        if (page == -1) {
            return emptyList()
        }
        val cacheLoader = FontStoreCache(
            sharePref = api.fontStore,
            fileManager = api.prefs,
            storeId = page,
        )
        // A failed load returns an empty list and leaves page unchanged, so the next call retries
        // the same page.
        val fonts = runCatching { cacheLoader.load() }.getOrNull()
        if (fonts == null) {
            return emptyList()
        }
        items.addAll(fonts.fontItems)
        page = fonts.nextOffset
        return fonts.fontItems
    }


    suspend fun getOrDownloadFont(item: FontItem): String {
        val folder = File(storage.context.getExternalFilesDir(null), "Fonts")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(folder, item.path)
        // Comparing canonical paths rejects item paths that resolve outside Fonts, such as ones
        // containing ..; the trailing separator stops a sibling folder like Fonts2 from passing.
        val folderPath = folder.canonicalFile.path + File.separator
        if (!file.canonicalFile.path.startsWith(folderPath)) {
            throw IllegalStateException("Cannot download font")
        }
        // A zero-length file counts as missing and is downloaded again.
        if (file.exists() && file.length() > 0L) {
            return file.absolutePath
        }
        val response = NetworkClients.getEditorApi()
            .download("fonts/files/${item.path}")
        // !! throws if body() returns null; a false write result becomes the same exception as a
        // bad path.
        val result = StreamUtil.writeToFile(response.body()!!.byteStream(), file)
        if (result) {
            return file.absolutePath
        } else {
            throw IllegalStateException("Cannot download font")
        }
    }

}
