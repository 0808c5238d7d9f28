package com.quavenor.core.util

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the pieces of work that hold the app busy: each [acquire] is undone by one [release];
 * the app is [held] while any is left.
 */
class BusyLock {
    private val count = AtomicInteger()

    fun acquire() {
        count.incrementAndGet()
    }

    /** Drops one hold; a release with none held does nothing. */
    fun release() {
        count.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    val held: Boolean get() = count.get() > 0
}
