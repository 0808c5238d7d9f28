package expirations

/** An expiration that the trade room's picker offers: its [time] (ms) and how long a deal runs to it ([duration], s). */
data class ExpirationOption(val time: Long, val duration: Long) {
    /** What the picker's analytics event carries for it: the duration, in seconds. */
    fun value(): Double = duration.toDouble()
}
