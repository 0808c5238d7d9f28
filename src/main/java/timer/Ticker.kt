package timer

/** A clock that ticks its listeners with the current time. */
interface Ticker {
    interface Listener {
        fun updateCurrentTime(timestamp: Long)
    }
}
