/*
 * Captures the generic List<Quote> type so LocalQuoteLoader can parse its asset.
 */
package app.store

import app.collage.data.Quote
import com.google.gson.reflect.TypeToken

class QuoteListTypeToken : TypeToken<List<Quote>>()
