/*
 * Gives activities a shared progress dialog and a way to collect a result flow that drives it.
 * observeResult shows the dialog on loading and dismisses it on success, error or exception. On
 * error it shows a confirm dialog, and it forwards the other outcomes to the given callbacks.
 */
package app.dialog2

import androidx.lifecycle.lifecycleScope
import data.flow.Result
import data.flow.collectFlow
import kotlin.jvm.internal.Lambda

open class BaseProgressActivity(layoutId: Int = 0) : BaseActivity(layoutId) {

  private var progressDialog: ProgressDialogFragment? = null

  fun showProgressDialog() {
    if (isFinishing) return

    if (progressDialog == null) {
      progressDialog = ProgressDialogFragment()
    }
    val dialog = progressDialog!!
    // Counted on every call, even when the dialog is already on screen; the tag check below keeps
    // a second copy from being added.
    dialog.requestCount += 1
    val tag = ProgressDialogFragment::class.java.name
    if (supportFragmentManager.findFragmentByTag(tag) == null) {
      val manager = supportFragmentManager
      dialog.show(manager, tag)
    }
  }

  fun dismissProgressDialog() {
    progressDialog?.releaseCount()
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> observeResult(
      result: kotlinx.coroutines.flow.StateFlow<Result<T>>,
      errorHandler: (Throwable?) -> Unit = DefaultErrorHandler(),
      onSuccess: (T) -> Unit
  ) {
    lifecycleScope.collectFlow(
        result,
        ErrorLoggingHandler(this, errorHandler),
        ErrorDialogShower(this),
        SuccessResultHandler(this, onSuccess as (Any) -> Unit),
        ShowProgressAction(this)
    )
  }

  // Ignores the error.
  class DefaultErrorHandler : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
      val t = p1 as Throwable?
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    progressDialog?.resetCount()
  }
}
