package app.rx

/** The Rx observable type under the name its users cast to. */
typealias Observable2<T> = io.reactivex.Observable<T>
