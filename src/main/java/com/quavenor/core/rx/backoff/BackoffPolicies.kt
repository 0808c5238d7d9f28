package com.quavenor.core.rx.backoff

/** Ready-made [BackoffStrategy]s. */
object BackoffPolicies {
    /** The same wait, [delay], before every attempt. */
    class Fixed(private val delay: Long) : BackoffStrategy {
        override fun getDelay(attempt: Int): Long = delay
    }
}
