/*
 * Serves a value from memory, from a remote fetch or from a file copy, depending on how old the
 * last refresh is. observe() returns cachedValue when it is set. Otherwise it compares the current
 * time with the refresh time stored under prefLastRefreshTime. Every successful path stores its
 * result in cachedValue.
 */
package app.cache

import app.util.AppUtils
import io.reactivex.Single

abstract class CachedSource<T>(val prefLastRefreshTime: String, val validityMillis: Long) {

    @JvmField
    var cachedValue: T? = null

    abstract fun fetchRemote(): Single<T>

    fun observe(): Single<T> {
        val cached = cachedValue
        return if (cached == null) {
            // Fetch again once the last refresh is older than the validity period, otherwise read the stored copy.
            val source: Single<T> =
                if (System.currentTimeMillis() - AppUtils.getLongPreference(prefLastRefreshTime) > validityMillis) {
                    fetchRemote().doOnSuccess { cachedValue = it }.onErrorResumeNext {
                        // The fallback and the else branch both assume this object is a
                        // FileCachedSource, because the cast throws ClassCastException for any
                        // other subclass. With a validity of 3,600,000 and a refresh two hours
                        // old, 7,200,000 exceeds it, so the remote fetch runs.
                        val fileSource = this as FileCachedSource<T>
                        Single.fromCallable<T> { fileSource.storage.read<T>(fileSource.type) }
                    }
                } else {
                    val fileSource = this as FileCachedSource<T>
                    Single.fromCallable<T> { fileSource.storage.read<T>(fileSource.type) }
                }
            source.doOnSuccess { cachedValue = it }
        } else {
            Single.just(cached)
        }
    }
}
