package com.quavenor.core.util

/** Shows a position's multiplier the way the trading panels do: 100 becomes "x100". */
object MultiplierFormat {
    fun format(multiplier: Int): String = "x$multiplier"
}
