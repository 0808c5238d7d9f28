package app.rxfunctions

import io.reactivex.functions.BiFunction

/** Combines the latest values of two streams into one. */
interface Combiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R>
