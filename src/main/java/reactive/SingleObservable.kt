package reactive

/** The project's name for an RxJava 2 Single (io.reactivex.Single): `SingleObservable.create/just/fromCallable`. */
typealias SingleObservable<T> = io.reactivex.Single<T>
