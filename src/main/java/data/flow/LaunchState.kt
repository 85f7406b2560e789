package data.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Runs [block] on [dispatcher] in the view model's scope and publishes its outcome to [state]:
 * Loading first, then the block's result, or Failure when it throws (cancellation excepted).
 */
fun <T> ViewModel.launchState(
    state: MutableStateFlow<Result<T>>,
    dispatcher: CoroutineDispatcher,
    block: suspend () -> Result<T>,
): Job = viewModelScope.launch(dispatcher) {
    state.value = Result.Loading
    state.value = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.Failure(e)
    }
}
