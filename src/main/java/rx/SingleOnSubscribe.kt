package rx

/** RxJava's source of a Single of any value, under the name these callers import. */
typealias SingleOnSubscribe = io.reactivex.SingleOnSubscribe<Any>
