package operators

/** A Single of a loader's (Callable's) result: RxJava's SingleFromCallable (Single.fromCallable). */
typealias LoaderObservable<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>

/** A Single mapped by a function: RxJava's SingleMap (single.map(mapper)). */
typealias CombinedObservable<T, R> = io.reactivex.internal.operators.single.SingleMap<T, R>
