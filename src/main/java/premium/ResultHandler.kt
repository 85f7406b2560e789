/*
 * Ends loading first, then forwards the result to the result callback only when the result is
 * non-null.
 */
package premium

/**
 * Lambda for handling success result.
 */
class ResultHandler(
    private val loadingCallback: (Boolean) -> Unit,
    private val resultCallback: (Any) -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        loadingCallback.invoke(false)
        result?.let {
            resultCallback.invoke(it)
        }
    }
}
