package app.callbacks2

/**
 * These are plain ArrayLists shared process-wide, and this object adds no locking.
 */
object ItemCache {

    @JvmField val pendingItems = arrayListOf<Any>()
    @JvmField val cachedItems = arrayListOf<Any>()
    @JvmField val selectedItems = arrayListOf<Any>()
}
