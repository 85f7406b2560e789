/*
 * Reads the cache's file fully as text, and use closes the reader afterwards.
 */
package app.cache

import java.io.File
import java.io.FileInputStream

class OpenFileStream(val cache: FileCachedSource<*>) : (File) -> Any? {
    override fun invoke(p1: File): Any? {
        return FileInputStream(cache.file).bufferedReader().use { it.readText() }
    }
}
