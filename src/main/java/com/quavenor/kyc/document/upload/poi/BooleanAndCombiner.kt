/*
 * Casts both inputs to Boolean and returns their AND as R; a non-Boolean input throws
 * ClassCastException.
 */
package com.quavenor.kyc.document.upload.poi

import io.reactivex.functions.BiFunction

class BooleanAndCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val first = t1 as Boolean
        val second = t2 as Boolean
        return (first && second) as R
    }
}
