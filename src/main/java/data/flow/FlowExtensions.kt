package data.flow

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lp.e0_2

fun <T : Any?> ViewModel.launchCollect(
    flow: MutableStateFlow<T?>,
    parse: suspend () -> T?
): Job {
    return AppUtils.getViewModelScope(this).launch {
        // parse runs in e0_2.b; its result is assigned back in the viewModel scope's context.
        flow.value = withContext(e0_2.b) {
            try {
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
    // Collectors see null until parse finishes.
    val flow = MutableStateFlow<T?>(null)
    launchCollect(flow, parse)
    return flow
}

fun <T> ViewModel.createLoadingStateFlow(
    parse: suspend () -> T?
): MutableStateFlow<Result<T?>> {
    val flow = MutableStateFlow<Result<T?>?>(Result.Idle)

    with(AppUtils.getViewModelScope(this)) {
        launch {
            fetchIntoState(flow, e0_2.b, parse)
        }
    }

    // The cast is unchecked; generics are erased, so it only changes the static type.
    return flow as MutableStateFlow<Result<T?>>
}

fun <T : Any?> LifecycleCoroutineScope.collectFlow(
    flow: StateFlow<Result<T>>,
    onException: ((Throwable) -> Unit)?,
    onError: ((ErrorBody) -> Unit)?,
    onSuccess: ((T?) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    // A StateFlow never completes, so this collects until the scope is cancelled.
    launch {
        flow.collect {
            // Idle and other states are ignored, and a null callback skips its state.
            when (it) {
                is Result.Success -> onSuccess?.invoke(it.data)
                is Result.ApiError -> onError?.invoke(it.errorBody)
                is Result.Failure -> onException?.invoke(it.throwable)
                is Result.Loading -> onLoading?.invoke()
                else -> Unit
            }
        }
    }
}
