package premium

/**
 * Lambda that invokes the callback with true.
 */
class TrueCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // Always passes true; the wrapped callback never receives false from here.
        callback.invoke(true)
    }
}
