package app.cache

import java.util.concurrent.Callable

/**
 * Reads the copy a [FileCachedSource] stored on disk: the fallback used when a remote fetch fails
 * (the same read as in [CachedSource.observe]).
 */
class CachedFallbackSupplier<T>(private val source: FileCachedSource<T>) : Callable<T> {
    override fun call(): T = source.storage.read<T>(source.type)
}
