package app.callbacks2

import app.fonts.FontListLoader
import app.model.AssetFontInfo
import io.reactivex.Single as l_2

/**
 * getTemplates and getPacks build a fresh loader per call and never touch the cached lists.
 */
object TemplateRepository {

    val cachedTemplates = arrayListOf<Any>()
    val cachedPacks = arrayListOf<Any>()

    // Created on first access
    val service: Lazy<FontListLoader> = lazy { FontListLoader() }

    fun getTemplates(recent: Boolean) =
        l_2.fromCallable(TemplateListLoader(recent))

    fun getPacks(): l_2<List<AssetFontInfo>> =
        l_2.fromCallable(StateRestoreLoader.FONTS) as l_2<List<AssetFontInfo>>
}
