package app.data2

import android.content.Context
import app.collage.data.AssetFontInfo
import app.collage2.CollageFileStore
import app.prefs.FontLoader
import app.store.LocalFontsCache

class FontRepository(
    context: Context,
    private val fontApi: LocalFontsCache,
    val fontStore: FontLoader,
    val prefs: CollageFileStore,
) {
    private val fonts = mutableListOf<AssetFontInfo>()

    suspend fun getAssetsListFont(): List<AssetFontInfo> {
        // Fonts are stored only once. An empty load result leaves the list empty, so the next call
        // loads again.
        if (fonts.isEmpty()) {
            val loaded = fontApi.load()
            synchronized(fonts) {
                if (fonts.isEmpty()) fonts.addAll(loaded)
            }
        }
        return fonts
    }
}
