/*
 * Wraps a downstream SingleObserver so a cleanup action runs exactly once, whichever of success,
 * error or dispose comes first; an atomic flag picks the winning call, and a throw from the action
 * goes to RxJavaPlugins, not the caller.
 */
package singles

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Action
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicBoolean

/** The observer side of Single.doFinally (RxJava's SingleDoFinally). */
object FinallySingle {

    /**
     * Passes every signal to downstream, then runs onFinally once: after success, after error, or
     * on dispose, whichever comes first.
     */
    class FinallyObserver<T : Any>(
        private val downstream: SingleObserver<in T>,
        private val onFinally: Action
    ) : SingleObserver<T>, Disposable {

        /**
         * The first caller to flip this from false to true runs onFinally; compareAndSet keeps
         * later or concurrent calls out.
         */
        private val finished = AtomicBoolean(false)

        private var upstream: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d
                // Downstream gets this wrapper, not the upstream, so its dispose goes through
                // dispose() below and still triggers onFinally.
                downstream.onSubscribe(this)
            }
        }

        override fun onSuccess(t: T) {
            // Downstream is told first, so onFinally runs after it has handled the value.
            downstream.onSuccess(t)
            runFinally()
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
            runFinally()
        }

        override fun dispose() {
            upstream?.dispose()
            runFinally()
        }

        override fun isDisposed(): Boolean = upstream?.isDisposed ?: false

        private fun runFinally() {
            if (finished.compareAndSet(false, true)) {
                try {
                    onFinally.run()
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    RxJavaPlugins.onError(ex)
                }
            }
        }
    }
}
