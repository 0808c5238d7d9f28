package com.quavenor.options_onboarding.data.repository

/**
 * The chart of the options onboarding's practice deal: keeps, in [chartTime], the server time the
 * chart follows and the time range it shows around it.
 */
class EvleLioChartRepositoryImpl {

    @JvmField
    val chartTime = ChartTime()

    /** The chart's time: the server time and, per chart name, the range shown; all in milliseconds. */
    class ChartTime {

        @Volatile
        private var serverTimeMillis: Long = 0L

        private val offsets = java.util.concurrent.ConcurrentHashMap<String, LongRange>()

        fun setServerTime(millis: Long) {
            serverTimeMillis = millis
        }

        /** The server time the chart follows, in milliseconds; 0 until set. */
        fun serverTime(): Long = serverTimeMillis

        /** Sets the range the chart named [name] shows, from [start] to [end] milliseconds. */
        fun setChartTimeOffset(name: String, start: Long, end: Long) {
            offsets[name] = start..end
        }

        /** The range the chart named [name] shows; null until set. */
        fun chartTimeOffset(name: String): LongRange? = offsets[name]
    }
}
