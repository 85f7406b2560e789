package app.source

import app.model.AssetFontInfo
import io.reactivex.Single

/**
 * A source of the editor's fonts. [getData] loads them once and hands the same list out after.
 */
abstract class FontSource {

    private var cached: List<AssetFontInfo>? = null

    abstract fun fetchFonts(): Single<List<AssetFontInfo>>

    fun getData(): Single<List<AssetFontInfo>> =
        cached?.let { Single.just(it) } ?: fetchFonts().doOnSuccess { cached = it }
}
