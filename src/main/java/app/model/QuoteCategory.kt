package app.model

import ka.b_2

/**
 * A category groups quotes under one title; items may be an empty list.
 */
data class QuoteCategory(
    @b_2("title")
    val title: String,
    @b_2("items")
    val items: List<Quote>
)
