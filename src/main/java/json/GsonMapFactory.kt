/*
 * Creates a new, empty, mutable map of Gson instances on each call.
 */
package json

import com.google.gson.Gson

object GsonMapFactory : () -> MutableMap<String, Gson> {
    override operator fun invoke(): MutableMap<String, Gson> {
        return mutableMapOf()
    }
}
