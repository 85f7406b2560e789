package data.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import java.io.Closeable
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val viewModelScopes = WeakHashMap<ViewModel, CoroutineScope>()

private class CloseableScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() = coroutineContext.cancel()
}

/**
 * The view model's coroutine scope, as androidx viewModelScope: main thread, one per view model,
 * cancelled when the view model is cleared.
 */
internal val ViewModel.flowScope: CoroutineScope
    get() = synchronized(viewModelScopes) {
        viewModelScopes.getOrPut(this) {
            CloseableScope(SupervisorJob() + Dispatchers.Main.immediate).also { addCloseable(it) }
        }
    }

/**
 * Sets [flow] to Loading, runs [parse] on [dispatcher] and puts its result in [flow]; an exception
 * thrown by [parse] becomes Result.Failure.
 */
suspend fun <T> fetchIntoState(
    flow: MutableStateFlow<Result<T>?>,
    dispatcher: CoroutineDispatcher,
    parse: suspend () -> Result<T>
) {
    flow.value = Result.Loading
    flow.value = try {
        withContext(dispatcher) { parse() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.Failure(e)
    }
}

/** Same as [ViewModel.createLoadingStateFlow], with the view model as first argument. */
fun <T> createLoadingStateFlow(
    viewModel: ViewModel,
    parse: suspend () -> Result<T>
): MutableStateFlow<Result<T>> = viewModel.createLoadingStateFlow(parse)

/**
 * Runs [block] in the view model's scope on Dispatchers.IO and returns a flow that goes from Idle
 * through Loading to Success with the block's value, or to Failure when it throws.
 */
fun <T> ViewModel.resultFlow(block: suspend () -> T): MutableStateFlow<Result<T>> =
    createLoadingStateFlow { Result.Success(block()) }

@JvmName("resultFlowOf")
fun <T> resultFlow(viewModel: ViewModel, block: suspend () -> T): MutableStateFlow<Result<T>> =
    viewModel.resultFlow(block)

fun <T> ViewModel.launchOnViewModelScope(block: suspend () -> T): MutableStateFlow<Result<T>> =
    resultFlow(block)

fun <T> ViewModel.loadData(parse: suspend () -> Result<T>): MutableStateFlow<Result<T>> =
    createLoadingStateFlow(parse)

/** A fragment collects while its view exists; other owners while they live. */
private val LifecycleOwner.collectScope: LifecycleCoroutineScope
    get() = if (this is Fragment && view != null) viewLifecycleOwner.lifecycleScope else lifecycleScope

/**
 * Collects [flow]: Success goes to [onSuccess], Failure and Error to [onError]; other states are
 * skipped.
 */
fun <T> LifecycleOwner.launchCollect(
    flow: StateFlow<Result<T>>,
    onError: (Throwable) -> Unit = {},
    onSuccess: (T) -> Unit
): Job = collectScope.launch {
    flow.collect {
        when (it) {
            is Result.Success -> onSuccess(it.data)
            is Result.Failure -> onError(it.throwable)
            is Result.Error -> onError(it.throwable)
            else -> Unit
        }
    }
}

/** Top-level form of [LifecycleCoroutineScope.collectFlow]. */
fun <T : Any?> collectFlow(
    scope: LifecycleCoroutineScope,
    flow: StateFlow<Result<T>>,
    onException: ((Throwable) -> Unit)?,
    onError: ((ErrorBody) -> Unit)?,
    onSuccess: ((T?) -> Unit)?,
    onLoading: (() -> Unit)?
) = scope.collectFlow(flow, onException, onError, onSuccess, onLoading)

/** Collects every value of [flow] into [collector] while the owner (a fragment's view) lives. */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, collector: FlowCollector<T>): Job =
    collectScope.launch { flow.collect(collector) }

/** As [collectFlow], dropping a value still being handled when a newer one arrives. */
fun <T> LifecycleOwner.collectFlowLatest(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    collectScope.launch { flow.collectLatest(action) }
