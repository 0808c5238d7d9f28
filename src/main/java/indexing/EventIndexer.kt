package indexing

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Indexer of the app's events for the SDK; [started] makes its start run once. The stand-in
 * indexes nothing.
 */
object EventIndexer {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() = Unit
}
