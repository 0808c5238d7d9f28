package com.quavenor.core.rx.backoff

/** How long to wait before a retry, by its attempt number (1 for the first retry). */
interface BackoffStrategy {
    fun getDelay(attempt: Int): Long

    /** Doubles the wait with each attempt: [base], 2 × [base], 4 × [base], ... */
    class Exponential(private val base: Long = 1000L) : BackoffStrategy {
        override fun getDelay(attempt: Int): Long =
            base shl (attempt - 1).coerceIn(0, 30)
    }
}
