/*
 * Logs an exception's message, closes the activity's progress dialog and then passes the exception
 * to the caller's handler.
 */
package app.dialog2

import logging.Logger
import kotlin.jvm.internal.Lambda

class ErrorLoggingHandler(
  private val activity: BaseProgressActivity,
  private val onError: (Throwable?) -> Unit
) : Lambda<Unit>(1), Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    val error = p1 as Throwable?
    Logger.log("Error -> ${error?.message}")
    activity.dismissProgressDialog()
    onError(error)
  }
}
