/*
 * Singleton holding one shared, mutable list of recent images typed as Any.
 */
package app.callbacks2

object RecentImageCache {
    @JvmField val images = arrayListOf<Any>()
}
