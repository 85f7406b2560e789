package singles

/** A Single of a Callable's result: RxJava's SingleFromCallable (Single.fromCallable). */
typealias ValueSingle<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
