package events

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Events waiting to be sent, oldest first. A flush takes them out in batches.
 */
object EventStorage {
    private val queue = ConcurrentLinkedQueue<Any>()

    @JvmStatic
    fun add(event: Any) {
        queue.add(event)
    }

    @JvmStatic
    fun getSizeQueue(): Long = queue.size.toLong()

    /** Takes up to [limit] of the oldest events out of the queue. */
    @JvmStatic
    fun poll(limit: Int): List<Any> {
        val batch = ArrayList<Any>()
        while (batch.size < limit) {
            batch.add(queue.poll() ?: break)
        }
        return batch
    }
}
