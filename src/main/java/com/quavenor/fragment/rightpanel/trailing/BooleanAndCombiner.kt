/*
 * Combines two inputs with a logical and after casting both to Boolean, so any non-Boolean input
 * throws.
 */
package com.quavenor.fragment.rightpanel.trailing

import functions.BiFunction

class BooleanAndCombiner<T1, T2, R>: BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return (t1 as Boolean and t2 as Boolean) as R
    }
}
