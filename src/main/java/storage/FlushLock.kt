package storage

import java.util.concurrent.locks.ReentrantLock

/**
 * Lets only one flush of the event storage run at a time.
 */
object FlushLock {
    @JvmField
    val lock = ReentrantLock()
}
