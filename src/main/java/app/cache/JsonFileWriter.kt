/*
 * Serializes data with the shared lazily built Gson and overwrites cache.file with the result,
 * whatever file is passed to invoke.
 */
package app.cache

import app.data.JsonParser
import java.io.File

class JsonFileWriter(val data: Any?, val cache: FileCachedSource<*>) : (File) -> Any? {
    override fun invoke(p1: File): Any? {
        return cache.file.writeText(
            JsonParser.gsonLazy.value.toJson(data)
        )
    }
}
