package com.quavenor.core.rx

/** Lets a Kotlin function of two values be used where Rx wants a BiFunction (zip, combine, scan). */
class RxCommonBiFunction<T1 : Any, T2 : Any, R : Any>(private val function: (T1, T2) -> R) : io.reactivex.functions.BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R = function(t1, t2)
}
