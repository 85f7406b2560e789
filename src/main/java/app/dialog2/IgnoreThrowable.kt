package app.dialog2

/**
 * Error callback for observeResult, launchCollect and the like that drops the error, null
 * included. Reached bare, or as INSTANCE or DEFAULT.
 */
object IgnoreThrowable : (Throwable?) -> Unit {

    val INSTANCE: IgnoreThrowable
        get() = this

    val DEFAULT: IgnoreThrowable
        get() = this

    override fun invoke(error: Throwable?) {
        // Intentionally empty
    }
}

/**
 * Second name of [IgnoreThrowable]: drops the error.
 */
object IgnoreThrowableAlt : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        // Intentionally empty
    }
}
