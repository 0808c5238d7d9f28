package timing

/**
 * How fast the app's timers run against real time: a period of the pollers goes through [scale].
 * [factor] is 1 (real time) unless a test or debug build changes it.
 */
object TimeScale {
    @Volatile
    @JvmStatic
    var factor: Double = 1.0

    /** [millis] at the current [factor], in milliseconds. */
    @JvmStatic
    fun scale(millis: Long): Long = (millis * factor).toLong()
}
