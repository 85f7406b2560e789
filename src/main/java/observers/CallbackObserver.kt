package observers

/** A single's observer made of a success and an error callback (RxJava's own). */
typealias CallbackObserver<T> = io.reactivex.internal.observers.ConsumerSingleObserver<T>
