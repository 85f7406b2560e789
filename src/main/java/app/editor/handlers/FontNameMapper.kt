package app.editor.handlers

import app.collage.item.FontAssetItem
import app.collage.item.LocalFontItem
import app.collage.item.RemoteFontItem
import io.reactivex.functions.Function

/**
 * Pairs a loaded font list with the position of the font named [fontName] in it (-1 when the
 * list has no such font), so a font panel can show the list with that font selected
 * (ItemMapper kind 2).
 */
class FontNameMapper(private val fontName: String) : Function<List<Any>, Pair<List<Any>, Int>> {
    override fun apply(fonts: List<Any>): Pair<List<Any>, Int> =
        fonts to fonts.indexOfFirst { nameOf(it) == fontName }

    private fun nameOf(item: Any): String? = when (item) {
        is RemoteFontItem -> item.data.name
        is LocalFontItem -> item.previewName
        is FontAssetItem -> item.previewName
        else -> null
    }
}
