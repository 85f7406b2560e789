package singles

/** A Single mapped through a Function: RxJava's SingleMap (single.map(f)). */
typealias MappedSingle<T, R> = io.reactivex.internal.operators.single.SingleMap<T, R>
