package jh

import app.model.FontResponse.FontItem
import y.Controller
import ym.l_2
import app.fonts.FontStoreCache

object TemplateRepository {
    private val controller: Controller = Controller()
    private val cache = mutableListOf<FontItem>()
    private var currentPage = 1

    fun loadTemplates(): l_2<List<FontItem>> {
        // A page of -1 returns an empty list at once, without building a FontStoreCache.
        return if (currentPage == -1) {
            l_2.h(emptyList())
        } else {
            FontStoreCache(currentPage)
                    .observe()
                    .i(QuoteMapper.quoteCacheFiller)
        }
    }
}
