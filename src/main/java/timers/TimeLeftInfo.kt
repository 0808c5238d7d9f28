package timers

import java.util.concurrent.TimeUnit

/** The time left as shown: [amount] of [measure]; [isSoon] when it runs out within three days. */
data class TimeLeftInfo(val amount: Long, val measure: TimeUnit, val isSoon: Boolean)
