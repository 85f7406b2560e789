package executors

/** Checks a provided executor, as a @Provides method that may not return null. */
object ExecutorGuard {
    @JvmStatic
    fun <T> check(service: T?): T {
        return service ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
