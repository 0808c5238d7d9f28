package app.trading.positions

/** This time in seconds, in milliseconds. */
fun Int.millis(): Long = this * 1000L
