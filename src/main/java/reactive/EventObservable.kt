package reactive

/** The project's name for an RxJava 2 Observable of UI events (io.reactivex.Observable). */
typealias EventObservable<T> = io.reactivex.Observable<T>
