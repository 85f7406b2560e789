package observers

/** The observer of a Single's result: RxJava's ConsumerSingleObserver(onSuccess, onError), also a Disposable. */
typealias ResultObserver<T> = io.reactivex.internal.observers.ConsumerSingleObserver<T>
