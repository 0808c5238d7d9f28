package utils

import java.util.concurrent.TimeUnit

/** Seconds to milliseconds. */
fun Long.toMillis(): Long = TimeUnit.SECONDS.toMillis(this)
