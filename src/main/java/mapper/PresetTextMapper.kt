package mapper

import app.collage.item.QuoteCategoryItem
import app.collage.item.QuoteItem
import app.model.Quote
import app.model.QuoteCategory
import io.reactivex.functions.Function

/**
 * Groups the preset quotes into one tab per category, in first-seen order.
 */
object PresetTextMapper : Function<List<Quote>, List<QuoteCategoryItem>> {
    override fun apply(quotes: List<Quote>): List<QuoteCategoryItem> =
        quotes.groupBy { it.category }.map { (title, items) ->
            QuoteCategoryItem(QuoteCategory(title, items), items.map { QuoteItem(it) })
        }
}
