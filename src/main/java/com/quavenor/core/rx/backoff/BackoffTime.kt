package com.quavenor.core.rx.backoff

import java.util.concurrent.atomic.AtomicLong

/**
 * The extra wait, in milliseconds, that requests add to their timeouts while the connection backs
 * off; 0 while it doesn't.
 */
object BackoffTime {
    @JvmField
    val current = AtomicLong(0L)
}
