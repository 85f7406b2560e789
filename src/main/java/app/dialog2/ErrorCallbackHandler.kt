/*
 * Handles an exception by logging its message, turning the loading flag off and passing the
 * exception on.
 */
package app.dialog2

import logging.Logger
import kotlin.jvm.internal.Lambda

class ErrorCallbackHandler(private val setLoading: (Boolean) -> Unit, private val onError: (Throwable?) -> Unit) : Lambda<Unit>(1), Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    val error = p1 as Throwable?
    Logger.log("Error -> ${error?.message}")
    setLoading(false)
    onError.invoke(error)
  }
}
