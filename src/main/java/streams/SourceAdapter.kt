package streams

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** A SingleSource seen as a Single (as Single.wrap). */
class SourceAdapter<T>(private val source: SingleSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.subscribe(observer)
    }
}
