package app.dialog2

import androidx.annotation.LayoutRes
import app.dialog.BaseBottomSheetDialog
import app.overlay.Logger
import app.packs.CommonUtils
import com.allelix.foto.collagemaker.R
import data.flow.ErrorBody
import data.flow.Result
import data.flow.collectFlow

abstract class BaseProgressFragment(@LayoutRes layoutId: Int) : BaseBottomSheetDialog(layoutId) {

  private var progressDialog: ProgressDialogFragment? = null

  fun showError(errorBody: ErrorBody?) {
    // A null body or message yields an empty message; no cancel button is shown.
    ConfirmDialogFragment.Builder(s0())
        .setTitle(R.string.confirm_title)
        .setMessage(errorBody?.message ?: "")
        .setCancelVisible(false)
        .setCancelable(true)
        .build()
        .showIfNotShown(w())
  }

  fun showProgress() {
    // When u() returns null or is finishing, nothing is shown.
    val act = u()

    act?.let { safeAct ->
      if (!safeAct.isFinishing) {
        // One dialog is created and then reused across calls.
        val pd = progressDialog ?: ProgressDialogFragment()
        progressDialog = pd
        pd.showFor(this)
      }
    }
  }

  override fun W() {
    super.W()
    progressDialog?.resetCount()
  }

  fun dismissProgress() {
    progressDialog?.releaseCount()
  }

  fun <T> observeResult(
      result: op.h_2<Result<T>>,
      onError: (Throwable?) -> Unit,
      onSuccess: (T) -> Unit
  ) {
    // Every outcome dismisses progress; null data skips onSuccess, error bodies show a dialog.
    // Unlike the activity version, onError has no default.
    CommonUtils.getLifecycleScope(L()).collectFlow(
        result,
        errorHandler = { error ->
          Logger.log("Error -> ${error?.message}")
          dismissProgress()
          onError.invoke(error)
        },
        errorCallback = { errorBody ->
          dismissProgress()
          showError(errorBody)
        },
        resultCallback = { data ->
          dismissProgress()
          data?.let { value ->
            onSuccess.invoke(value)
          }
        },
        preExecute = {
          showProgress()
        }
    )
  }

}
