/*
 * Helpers that run a loading function on the IO dispatcher from a ViewModel's flowScope and write
 * its result into a MutableStateFlow, plus a collector that routes Result states to callbacks. The
 * create functions return their flow at once, before loading finishes, so observers first see null
 * or Result.Idle.
 */
package data.flow

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T : Any?> ViewModel.launchCollect(
    flow: MutableStateFlow<T?>,
    parse: suspend () -> T?
): Job {
    return flowScope.launch {
        // parse runs in Dispatchers.IO; its result is assigned back in the viewModel scope's context.
        flow.value = withContext(Dispatchers.IO) {
            try {
                // Any Exception thrown by parse is printed and becomes null, so the flow holds
                // null both before loading and after a failure.
                parse()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}

fun <T : Any?> ViewModel.createStateFlow(
    parse: suspend () -> T?
): MutableStateFlow<T?> {
    val flow = MutableStateFlow<T?>(null)
    launchCollect(flow, parse)
    return flow
}

fun <T> ViewModel.createLoadingStateFlow(
    parse: suspend () -> Result<T>
): MutableStateFlow<Result<T>> {
    val flow = MutableStateFlow<Result<T>?>(Result.Idle)

    with(flowScope) {
        launch {
            fetchIntoState(flow, Dispatchers.IO, parse)
        }
    }

    return flow as MutableStateFlow<Result<T>>
}

fun <T : Any?> LifecycleCoroutineScope.collectFlow(
    flow: StateFlow<Result<T>>,
    onException: ((Throwable) -> Unit)?,
    onError: ((ErrorBody) -> Unit)?,
    onSuccess: ((T?) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    launch {
        flow.collect {
            // Failure and Error both go to onException, Idle and any other state are ignored, and
            // a null callback simply skips its state.
            when (it) {
                is Result.Success -> onSuccess?.invoke(it.data)
                is Result.ApiError -> onError?.invoke(it.errorBody)
                is Result.Failure -> onException?.invoke(it.throwable)
                is Result.Error -> onException?.invoke(it.throwable)
                is Result.Loading -> onLoading?.invoke()
                else -> Unit
            }
        }
    }
}
