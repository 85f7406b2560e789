/*
 * Logs the error's message, clears the loading state, then passes the error, which may be null, on
 * to the error callback.
 */
package premium

import logging.Logger

/**
 * Lambda for handling error callback.
 */
class ErrorCallbackHandler(
    private val loadingCallback: (Boolean) -> Unit,
    private val errorCallback: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Logger.error("Error -> ${error?.message}")
        loadingCallback.invoke(false)
        errorCallback.invoke(error)
    }
}
