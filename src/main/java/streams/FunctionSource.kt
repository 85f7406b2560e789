package streams

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable

/** A Single that runs [callable] for each subscriber and emits its result. */
class FunctionSource<T>(private val callable: Callable<out T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        SingleFromCallable(callable).subscribe(observer)
    }
}
