package app.rx

/** RxJava's Completable under the name these callers import. */
typealias Completable = io.reactivex.Completable
