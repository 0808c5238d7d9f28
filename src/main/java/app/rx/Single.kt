package app.rx

/** RxJava's Single under the name these callers import. */
typealias Single<T> = io.reactivex.Single<T>
