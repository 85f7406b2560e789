package premium

import app.overlay.logE

/**
 * Lambda for handling error callback.
 */
class ErrorCallbackHandler(
    private val loadingCallback: (Boolean) -> Unit,
    private val errorCallback: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        "Error -> ${error?.message}".logE()
        // Loading is cleared before the error is forwarded. A null error logs as "null".
        loadingCallback.invoke(false)
        errorCallback.invoke(error)
    }
}
