/*
 * Reads the asset text on the calling thread and parses it with Gson, giving an empty list when
 * parsing yields null.
 */
package preset

import app.model.Quote
import app.util.StreamUtil
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
import json.GsonHelper
import java.util.concurrent.Callable

/**
 * Reads the preset quotes shipped in json/local_quote.json.
 */
object PresetTextLoader : Callable<List<Quote>> {
    override fun call(): List<Quote> {
        val json = StreamUtil.readAsset(AppContextHolder.context, "json/local_quote.json")
        // The anonymous subclass keeps the List<Quote> element type that erasure would drop.
        val type = object : TypeToken<List<Quote>>() {}.type
        return GsonHelper.fromJson<List<Quote>>(json, type) ?: emptyList()
    }
}
