/*
 * Runs EditorDataLoader.LOCAL_FONTS as a callable on subscription and casts its result to the
 * returned font list.
 */
package app.fonts

import app.callbacks2.EditorDataLoader
import app.model.AssetFontInfo
import app.source.FontSource
import io.reactivex.Single

class FontListLoader : FontSource() {

    override fun fetchFonts(): Single<List<AssetFontInfo>> {
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable(EditorDataLoader.LOCAL_FONTS).map { it as List<AssetFontInfo> }
    }

}
