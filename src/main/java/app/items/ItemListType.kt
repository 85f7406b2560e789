/*
 * Captures the List<Quote> generic type for Gson deserialization.
 */
package app.items

import app.model.Quote
import com.google.gson.reflect.TypeToken

class ItemListType : TypeToken<List<Quote>>()
