/*
 * Gson-mapped titled group of Quote items, read from the title and items keys.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class QuoteCategory(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<Quote>,
)
