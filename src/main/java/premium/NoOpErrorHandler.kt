package premium

/**
 * No-op error callback.
 */
object NoOpErrorHandler : (Throwable?) -> Unit {
    /**
     * Errors, including null, are discarded without logging or rethrowing.
     */
    override fun invoke(error: Throwable?) {
        // Intentionally empty
    }
}
