package eventstorage

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * The analytics events kept on the device until they are sent. Its database opens in the
 * background: whoever opens it sets [dbHelper], then [isReady], and signals [condition] under
 * [lock]; readers wait on [condition] under [lock] until [isReady].
 */
object EventStorage {
    const val tag = "EventStorage"

    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val condition: Condition = lock.newCondition()

    @JvmField
    val isReady = AtomicBoolean(false)

    /** The open database; null when it could not be opened. */
    @JvmField
    @Volatile
    var dbHelper: EventDbHelper? = null
}
