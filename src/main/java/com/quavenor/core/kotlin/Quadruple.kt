package com.quavenor.core.kotlin

/** Four values together, as [Pair] holds two and [Triple] three. */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
