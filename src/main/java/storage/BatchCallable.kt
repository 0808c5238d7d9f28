package storage

import events.EventStorage
import java.util.concurrent.Callable

/**
 * Takes the next batch of stored events; [last] takes everything that is left, otherwise at most
 * [BATCH_SIZE] events.
 */
class BatchCallable(private val last: Boolean) : Callable<List<Any>> {
    override fun call(): List<Any> =
        EventStorage.poll(if (last) Int.MAX_VALUE else BATCH_SIZE)

    companion object {
        const val BATCH_SIZE = 100
    }
}
