package app.callbacks2

object RecentImageCache {
    /**
     * Plain shared list with no loader; its contents come only from callers.
     */
    val images = arrayListOf<Any>()
}
