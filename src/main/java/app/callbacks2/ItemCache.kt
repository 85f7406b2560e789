package app.callbacks2

/**
 * These are plain ArrayLists shared process-wide, and this object adds no locking.
 */
object ItemCache {

    val pendingItems = arrayListOf<Any>()
    val cachedItems = arrayListOf<Any>()
    val selectedItems = arrayListOf<Any>()
}
