/*
 * A stateless helper that hands disposal straight to the given Disposable.
 */
package disposal

import io.reactivex.disposables.Disposable

/** Ends a subscription. */
object Disposer {
    fun dispose(disposable: Disposable) = disposable.dispose()
}
