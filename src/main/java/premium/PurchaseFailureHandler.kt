package premium

import data.flow.ErrorBody

/**
 * Lambda that clears the loading flag on failure.
 */
class PurchaseFailureHandler(private val loadingCallback: (Boolean) -> Unit) : (ErrorBody) -> Unit {
    override fun invoke(error: ErrorBody) {
        // The error body is not read; only the loading flag is reset.
        loadingCallback.invoke(false)
    }
}
