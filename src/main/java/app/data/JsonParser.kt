/*
 * Turns a JSON string into an object of the given reflected type, using one Gson made on first
 * use.
 */
package app.data

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonParser {

    val gsonLazy = lazy { Gson() }

    fun <T> fromJson(data: String, type: Type): T = gsonLazy.value.fromJson<T>(data, type)
}
