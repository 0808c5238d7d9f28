package rx

/** RxJava's Maybe under the name these callers import. */
typealias Maybe<T> = io.reactivex.Maybe<T>
