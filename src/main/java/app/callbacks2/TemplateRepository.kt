package app.callbacks2

import app.fonts.FontListLoader
import app.model.AssetFontInfo
import io.reactivex.Single as l_2

/**
 * getTemplates and getPacks build a fresh loader per call and never touch the cached lists.
 */
object TemplateRepository {

    @JvmField val cachedTemplates = arrayListOf<Any>()
    @JvmField val cachedPacks = arrayListOf<Any>()

    // Created on first access
    @JvmField val service: Lazy<FontListLoader> = lazy { FontListLoader() }

    fun getTemplates(recent: Boolean) =
        l_2.fromCallable(ImportedFontsLoader(recent))

    /** Synonym of [getTemplates], as the font list loader calls it. */
    fun getImportedFonts(includeImported: Boolean) = getTemplates(includeImported)

    fun getPacks(): l_2<List<AssetFontInfo>> =
        l_2.fromCallable(StateRestoreLoader.FONTS) as l_2<List<AssetFontInfo>>
}
