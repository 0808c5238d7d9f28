package com.quavenor.deposit.dark.cashout.domain

import io.reactivex.functions.BiFunction

/** The two-value function [combiner] as an Rx [BiFunction]; [kind] tags the use (0: the cash-out methods list). */
class CombinerFunction<A, B, R>(private val combiner: (A, B) -> R, val kind: Int) : BiFunction<A, B, R> {
    override fun apply(first: A, second: B): R = combiner(first, second)
}
