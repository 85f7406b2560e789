package json

object CacheHolder {
    /**
     * A process-wide map whose entries stay until they are removed explicitly.
     */
    val cache = mutableMapOf<Any, Any>()

    /** Same map as [cache]. */
    val values: MutableMap<Any, Any> get() = cache
}
