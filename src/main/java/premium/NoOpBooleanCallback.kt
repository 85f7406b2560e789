package premium

/**
 * No-op Boolean callback.
 */
object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * The loading flag is ignored, whether it is true or false.
     */
    override fun invoke(loading: Boolean) {
        // Intentionally empty
    }
}
