/*
 * Loads raw quotes once and groups them into one QuoteCategory per distinct category.
 */
package app.data2

import app.collage.data.QuoteCategory
import app.store.LocalQuoteLoader

class QuoteRepository(
    private val quoteApi: LocalQuoteLoader
) {

    private val quotes = arrayListOf<QuoteCategory>()

    suspend fun getQuotes(): List<QuoteCategory> {
        if (quotes.isNotEmpty()) return quotes

        val quotesRaw= quoteApi.load()
        // groupBy keeps first-appearance order: categories A, B, A give A with two quotes, then B
        // with one.
        quotes.addAll(quotesRaw.groupBy { it.category }.map { (category, items) ->
            QuoteCategory(category, items)
        })

        return quotes
    }

}
