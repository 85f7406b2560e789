package app.cache

import app.util.AppUtils
import kn.g_2
import kn.k_2
import kn.p_2
import ym.l_2

abstract class CachedSource<T>(val prefLastRefreshTime: String, val validityMillis: Long) {

    var cachedValue: T? = null

    abstract fun fetchRemote(): l_2<T>

    fun observe(): l_2<T> {
        // Read once so the null check and the returned value use the same snapshot; only a null
        // cache goes through the refresh check.
        val cached = cachedValue
        return if (cached == null) {
            // Fetch again once the last refresh is older than the validity period, otherwise read the stored copy.
            val source: l_2<T> =
                if (System.currentTimeMillis() - AppUtils.getLongPreference(prefLastRefreshTime) > validityMillis) {
                    p_2<T>(g_2<T>(fetchRemote()) { cachedValue = it }) {
                        // The cast throws ClassCastException for any subclass that is not a
                        // FileCachedSource.
                        val fileSource = this as FileCachedSource<T>
                        k_2<T> { fileSource.storage.read<T>(fileSource.type) }
                    }
                } else {
                    val fileSource = this as FileCachedSource<T>
                    k_2<T> { fileSource.storage.read<T>(fileSource.type) }
                }
            g_2<T>(source) { cachedValue = it }
        } else {
            l_2.h(cached)
        }
    }
}
