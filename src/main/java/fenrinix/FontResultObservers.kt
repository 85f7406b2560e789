package fenrinix

import app.dialog2.BaseFragment
import data.flow.Result
import kotlinx.coroutines.flow.StateFlow

// Call forms of BaseFragment's StateFlow<Result<T>>.observeResult / observeResultWithLoading, as the
// font screens' callbacks call them on their fragment.

/** Collects [flow] on [this]: the progress dialog while loading, [onSuccess] with the value. */
fun <T> BaseFragment.observeResult(
    flow: StateFlow<Result<T>>,
    errorHandler: (Throwable?) -> Unit,
    onSuccess: (T) -> Unit
) = flow.observeResult(errorHandler, onSuccess)

/** As [observeResult], with [onLoading] told true while loading and false after, instead of a dialog. */
fun <T> BaseFragment.observeResultWithLoading(
    flow: StateFlow<Result<T>>,
    onSuccess: (T) -> Unit,
    onException: (Throwable?) -> Unit,
    onLoading: (Boolean) -> Unit
) = flow.observeResultWithLoading(onException, onSuccess, onLoading)
