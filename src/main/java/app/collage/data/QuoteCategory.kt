package app.collage.data

import ka.b_2

/**
 * A titled group of quotes; items keeps its given order.
 */
data class QuoteCategory(
    @b_2("title")
    val title: String,
    @b_2("items")
    val items: List<Quote>,
)
