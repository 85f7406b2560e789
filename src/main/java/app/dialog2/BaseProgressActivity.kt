package app.dialog2

import app.packs.CommonUtils
import data.flow.Result
import data.flow.collectFlow
import kotlin.jvm.internal.Lambda

open class BaseProgressActivity(layoutId: Int = 0) : BaseActivity(layoutId) {

  private var progressDialog: ProgressDialogFragment? = null

  fun showProgressDialog() {
    // A finishing activity gets no dialog and no count increment.
    if (isFinishing) return

    if (progressDialog == null) {
      progressDialog = ProgressDialogFragment()
    }
    val dialog = progressDialog!!
    // Rises on every call, even when the dialog is already attached, so each show needs one
    // release.
    dialog.requestCount += 1
    val tag = ProgressDialogFragment::class.java.name
    // Adds the fragment only when none with this tag exists, so repeated calls never add a second
    // one.
    if (r().F(tag) == null) {
      val manager = r()
      dialog.E0 = false
      dialog.F0 = true
      val transaction = androidx.fragment.app.a_2(manager)
      transaction.e(0, dialog, tag, 1)
      transaction.d()
    }
  }

  fun dismissProgressDialog() {
    progressDialog?.releaseCount()
  }

  /**
   * Unchecked cast: onSuccess receives whatever the flow emits, assumed to be T.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> observeResult(
      result: op.h_2<Result<T>>,
      errorHandler: (Throwable?) -> Unit = DefaultErrorHandler(),
      onSuccess: (T) -> Unit
  ) {
    // preExecute shows progress; each of the three completion callbacks dismisses it.
    CommonUtils.getLifecycleScope(this).collectFlow(
        result,
        errorHandler = ErrorLoggingHandler(this, errorHandler),
        errorCallback = ErrorDialogShower(this),
        resultCallback = SuccessResultHandler(this, onSuccess as (Any) -> Unit),
        preExecute = ShowProgressAction(this)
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
