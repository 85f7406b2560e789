/*
 * Loads one page of font items through FontStoreCache, mapped by QuoteMapper.quoteCacheFiller; a
 * currentPage of -1 yields an empty list without any request.
 */
package jh

import app.model.FontResponse.FontItem
import y.Controller
import io.reactivex.Single
import app.callbacks.QuoteMapper
import app.fonts.FontStoreCache

object TemplateRepository {
    private val controller: Controller = Controller()
    /**
     * Shared mutable fields exposed to Java; loadTemplates reads currentPage but never advances
     * it.
     */
    @JvmField val cache = mutableListOf<FontItem>()
    @JvmField var currentPage = 1

    /** This repository, as Java callers name it. */
    @JvmField val instance = this

    /** The font-file store (Java callers' name for controller). */
    @JvmField val fontStore: Controller = controller

    fun loadTemplates(): Single<List<FontItem>> {
        return if (currentPage == -1) {
            Single.just(emptyList())
        } else {
            FontStoreCache(currentPage)
                    .observe()
                    .map(QuoteMapper.quoteCacheFiller as io.reactivex.functions.Function<app.model.FontResponse, List<FontItem>>)
        }
    }
}
