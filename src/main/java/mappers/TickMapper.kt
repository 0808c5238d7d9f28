package mappers

import auth.ServerClock

/** Maps a tick to a time, chosen by [kind]: 4 is the server's time now, in ms. */
class TickMapper(private val kind: Int) : (Int) -> Long {
    override fun invoke(tick: Int): Long = when (kind) {
        4 -> ServerClock.getStartTime()
        else -> throw IllegalArgumentException("No tick mapping of kind $kind")
    }
}
