/*
 * Gson model of a titled category that holds a list of quotes.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class QuoteCategory(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<Quote>
)
