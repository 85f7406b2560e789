/*
 * Bottom sheet base that collects a result flow for the lifetime of its view. It shows a progress
 * dialog while loading and closes it before any outcome is handled. Server errors become a confirm
 * dialog with no cancel button, exceptions are logged and passed to the caller, and successful
 * non-null data is passed on.
 */
package app.dialog2

import androidx.annotation.LayoutRes
import app.dialog.BaseBottomSheetDialog
import logging.Logger
import androidx.lifecycle.lifecycleScope
import com.allelix.foto.collagemaker.R
import data.flow.ErrorBody
import data.flow.Result
import data.flow.collectFlow

abstract class BaseProgressFragment(@LayoutRes layoutId: Int) : BaseBottomSheetDialog(layoutId) {

  private var progressDialog: ProgressDialogFragment? = null

  fun showError(errorBody: ErrorBody?) {
    ConfirmDialogFragment.Builder(requireContext())
        .setTitle(R.string.confirm_title)
        .apply {
            // A null body or message leaves the dialog text empty.
            message = errorBody?.message ?: ""
            cancelVisible = false
            cancelable = true
        }
        .build()
        .showIfNotShown(childFragmentManager)
  }

  fun showProgress() {
    // When activity is null or is finishing, nothing is shown.
    val act = activity

    act?.let { safeAct ->
      if (!safeAct.isFinishing) {
        // One dialog is created lazily and reused for every later call.
        val pd = progressDialog ?: ProgressDialogFragment()
        progressDialog = pd
        pd.showFor(this)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    progressDialog?.resetCount()
  }

  fun dismissProgress() {
    progressDialog?.releaseCount()
  }

  fun <T> observeResult(
      result: kotlinx.coroutines.flow.StateFlow<Result<T>>,
      onError: (Throwable?) -> Unit,
      onSuccess: (T) -> Unit
  ) {
    // Tied to the view's lifecycle, so collection ends with the view, and the call needs a view to
    // exist.
    viewLifecycleOwner.lifecycleScope.collectFlow(
        result,
        onException = { error ->
          Logger.log("Error -> ${error?.message}")
          dismissProgress()
          onError.invoke(error)
        },
        onError = { errorBody ->
          dismissProgress()
          showError(errorBody)
        },
        onSuccess = { data ->
          dismissProgress()
          data?.let { value ->
            onSuccess.invoke(value)
          }
        },
        onLoading = {
          showProgress()
        }
    )
  }

}
