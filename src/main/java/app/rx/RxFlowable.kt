package app.rx

/** RxJava's Flowable under the name these callers import. */
typealias RxFlowable<T> = io.reactivex.Flowable<T>
