package timeleft

import java.util.concurrent.TimeUnit

/**
 * How long something has left: [remaining] in seconds, and the same shown as [amount] of the
 * largest whole [measure] (3 and DAYS for three days).
 */
data class TimeLeft(val amount: Long, val measure: TimeUnit, val remaining: Long)
