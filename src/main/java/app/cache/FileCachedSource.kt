/*
 * Binds a cached source to a file and a reflective type, which are used to read back its stored
 * copy.
 */
package app.cache

import app.core.FileHandle
import java.io.File
import java.lang.reflect.Type

abstract class FileCachedSource<T>(
    prefLastRefreshTime: String, validityMillis: Long, val file: File, val type: Type
) : CachedSource<T>(prefLastRefreshTime, validityMillis) {

    val storage = FileHandle(file)
}
