/*
 * Loads the bundled quotes by reading json/local_quote.json from assets and parsing it with Gson;
 * a null parse result becomes an empty list.
 */
package app.store

import android.content.Context
import app.collage.data.Quote
import app.datasource.FontDataSource
import app.util.StreamUtil
import json.GsonHelper

class LocalQuoteLoader(private val context: Context) : FontDataSource<List<Quote>>() {

    @Throws(Exception::class)
    override fun load(): List<Quote> {

        val json = StreamUtil.readAsset(context, "json/local_quote.json")
        val listType = QuoteListTypeToken().type
        return GsonHelper.fromJson(json, listType) ?: emptyList()
    }
}
