package app.datasource

import app.prefs.FontLoader
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

/**
 * A remote list cached in [file] as JSON. [load] fetches again once the copy is older than
 * [duration] ms (the fetch time is kept under [key]); a failed fetch falls back to the stored
 * copy when there is one.
 */
abstract class CachedStore<T>(
    val key: String,
    val duration: Long,
    val prefLoader: FontLoader,
    val file: File,
    val type: Type,
) {
    private val gson = Gson()

    abstract suspend fun fetch(): T

    suspend fun load(): T {
        val fresh = System.currentTimeMillis() - prefLoader.getLong(key) <= duration
        if (fresh) readCache()?.let { return it }
        return try {
            fetch().also { value ->
                runCatching {
                    file.writeText(gson.toJson(value))
                    prefLoader.putLong(key, System.currentTimeMillis())
                }
            }
        } catch (e: Exception) {
            readCache() ?: throw e
        }
    }

    private fun readCache(): T? = runCatching {
        if (file.exists()) gson.fromJson<T>(file.readText(), type) else null
    }.getOrNull()
}
