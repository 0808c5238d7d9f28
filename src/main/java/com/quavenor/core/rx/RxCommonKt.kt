package com.quavenor.core.rx

/**
 * Adapters that let Kotlin functions be used where Rx wants its own function types (combineLatest,
 * onErrorReturn). Each one only calls the function it wraps.
 */
object RxCommonKt {

    /** Kotlin function of three values as an Rx Function3. */
    class Combiner<T1, T2, T3, R>(private val function: (T1, T2, T3) -> R) : io.reactivex.functions.Function3<T1, T2, T3, R> {
        override fun apply(t1: T1, t2: T2, t3: T3): R = function(t1, t2, t3)
    }

    /** Kotlin function of two values as an Rx BiFunction. */
    class BiFunctionAdapter<T1, T2, R>(private val function: (T1, T2) -> R) : io.reactivex.functions.BiFunction<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R = function(t1, t2)
    }

    /** Kotlin function of three values as an Rx Function3. */
    class Function3Adapter<T1, T2, T3, R>(private val function: (T1, T2, T3) -> R) : io.reactivex.functions.Function3<T1, T2, T3, R> {
        override fun apply(t1: T1, t2: T2, t3: T3): R = function(t1, t2, t3)
    }

    /** Kotlin function of four values as an Rx Function4. */
    class Function4Adapter<T1, T2, T3, T4, R>(private val function: (T1, T2, T3, T4) -> R) :
        io.reactivex.functions.Function4<T1, T2, T3, T4, R> {
        override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R = function(t1, t2, t3, t4)
    }

    /** Kotlin function of five values as an Rx Function5. */
    class Function5Adapter<T1, T2, T3, T4, T5, R>(private val function: (T1, T2, T3, T4, T5) -> R) :
        io.reactivex.functions.Function5<T1, T2, T3, T4, T5, R> {
        override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R = function(t1, t2, t3, t4, t5)
    }

    /** Turns an error into the value given by [function], for onErrorReturn. */
    class ErrorReturnAdapter<R>(private val function: (Throwable) -> R) : io.reactivex.functions.Function<Throwable, R> {
        override fun apply(t: Throwable): R = function(t)
    }

    /** Turns an error into the value given by [function], for onErrorReturn. */
    class ErrorFunctionAdapter<R>(private val function: (Throwable) -> R) : io.reactivex.functions.Function<Throwable, R> {
        override fun apply(t: Throwable): R = function(t)
    }
}
