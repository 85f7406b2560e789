package reactiveops

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Wraps an ObservableSource as an Observable, subscribing observers straight to the source. */
class WrappedObservable<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(observer)
    }
}
