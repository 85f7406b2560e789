/*
 * Serializes and parses JSON with a single Gson stored under the key "simple" in a lazily created
 * map, which the init block fills. Both calls catch every exception and print its stack trace.
 * After a failure, fromJson returns null and toJson returns an empty string.
 */
package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonHelper {

    private val gsonMapLazy: Lazy<MutableMap<String, Gson>> = lazy(GsonMapFactory)

    init {
        // The builder sets one boolean option; NaN and infinite floats are written as such.
        val builder = GsonBuilder()
        builder.serializeSpecialFloatingPointValues()
        getGsonMap()["simple"] = builder.create()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> fromJson(data: String, type: Type): T? {
        return try {
            getGsonMap()["simple"]?.fromJson(data, TypeToken.get(type) as TypeToken<T>)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> toJson(data: T): String {
        return try {
            // An empty string also comes back if the "simple" entry is missing from the map.
            getGsonMap()["simple"]?.toJson(data) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the shared mutable map, so callers can replace or remove the instance that both
     * conversions use.
     */
    fun getGsonMap(): MutableMap<String, Gson> {
        return gsonMapLazy.value
    }

}
