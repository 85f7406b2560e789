/*
 * Adds a counted progress dialog and lifecycle-bound flow collectors for fragments. Each
 * showProgressDialog must be matched by a hideProgressDialog. observeResult pairs those calls
 * around a Result flow and shows any ErrorBody in a ConfirmDialogFragment, while
 * observeResultWithLoading reports loading to the caller instead.
 */
package app.dialog2

import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.allelix.foto.collagemaker.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import data.flow.ErrorBody
import data.flow.Result
import data.flow.collectFlow

open class BaseFragment(@LayoutRes layoutId: Int) : LayoutFragment(layoutId) {
    /**
     * Created on the first show and then reused, so one instance holds the request count for this
     * fragment.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Zeroes the count, so a dialog left open by unmatched shows is dismissed along with the
        // view.
        progressDialog?.resetCount()
    }

    open fun showProgressDialog() {
        val currentActivity = activity ?: return
        if (currentActivity.isFinishing) {
            return
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment()
        }
        progressDialog?.showFor(this)
    }

    open fun hideProgressDialog() {
        progressDialog?.releaseCount()
    }

    fun showMessageDialog(error: ErrorBody?) {
        val context = requireContext()
        // A null error gives an empty message, which bindText leaves unset; only the confirm
        // button is visible and the dialog can be cancelled.
        val message = error?.message ?: ""
        ConfirmDialogFragment.Builder(context)
            .setTitle(R.string.confirm_title)
            .apply {
                this.message = message
                cancelVisible = false
                cancelable = true
            }
            .build()
            .showIfNotShown(childFragmentManager)
    }

    /**
     * Collects in the fragment's lifecycleScope, so collection pauses below STARTED and ends when
     * the fragment is destroyed, not when its view is.
     */
    fun <T> launchFlow(
        flow: Flow<T>,
        action: suspend (value: T) -> Unit
    ) = lifecycleScope.launchWhenStarted {
        flow.collect {
            action(it)
        }
    }

    fun <T> StateFlow<Result<T>>.observeResult(
        errorHandler: (Throwable?) -> Unit = {},
        onSuccess: (T) -> Unit
    ) {
        // Uses the view's scope, so it must be called after the view exists. Every handler except
        // the last hides the progress dialog and the last one shows it.
        collectFlow(
            viewLifecycleOwner.lifecycleScope,
            this,
            {
                Logger.log("Error -> ${it?.message}")
                hideProgressDialog()
                errorHandler(it)
            },
            {
                hideProgressDialog()
                showMessageDialog(it)
            },
            {
                hideProgressDialog()
                if (it != null) onSuccess(it)
            }, {
                showProgressDialog()
            }
        )
    }

    fun <T> StateFlow<Result<T>>.observeResultWithLoading(
        errorHandler: (Throwable?) -> Unit = {},
        onSuccess: (T) -> Unit,
        loadingHandler: (Boolean) -> Unit
    ) {
        collectFlow(
            viewLifecycleOwner.lifecycleScope,
            this,
            {
                Logger.log("Error -> ${it?.message}")
                loadingHandler(false)
                errorHandler(it)
            },
            {
                loadingHandler(false)
                showMessageDialog(it)
            },
            {
                loadingHandler(false)
                if (it != null) onSuccess(it)
            }, {
                loadingHandler(true)
            }
        )
    }

    /**
     * Clears the flow after each non-null value, so each value is acted on once; a value set while
     * stopped waits until STARTED.
     */
    fun <T> observeOne(
        flow: MutableStateFlow<T?>,
        action: suspend (data: T) -> Unit
    ): Job {
        return lifecycleScope.launchWhenStarted {
            flow.collect {
                if (it != null) {
                    action(it)
                    // Each value is handled only once
                    flow.value = null
                }
            }
        }
    }

    /**
     * Collects without the started gate and discards every value; the returned Job cancels it.
     */
    fun run(flow: StateFlow<Any>): Job = lifecycleScope.launch {
        flow.collect {
        }
    }
}
