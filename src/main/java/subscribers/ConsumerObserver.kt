package subscribers

/** A SingleObserver calling onSuccess / onError consumers: RxJava's ConsumerSingleObserver. */
typealias ConsumerObserver<T> = io.reactivex.internal.observers.ConsumerSingleObserver<T>
