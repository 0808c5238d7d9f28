package app.trading.option

import io.reactivex.functions.Function3

/** Lets a Kotlin function of three arguments combine the latest values of three streams. */
internal class CombineLatestAdapter<A : Any, B : Any, C : Any, R : Any>(
    private val function: (A, B, C) -> R,
) : Function3<A, B, C, R> {
    override fun apply(a: A, b: B, c: C): R = function(a, b, c)
}
