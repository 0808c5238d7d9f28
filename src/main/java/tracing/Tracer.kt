package tracing

/** Starts the traces that time the app's operations (a position close, for instance). */
object Tracer {

    /** A trace of the operation [name] in [category], started at [startTime] (ms). */
    class Trace(val category: String, val name: String, val startTime: Long) {
        /**
         * Ends the trace: logs the operation "[category]_[name]" with the time it took (ms) and
         * its [attributes], among them whether it [succeeded].
         */
        fun finish(succeeded: Boolean, attributes: Map<String, Any?> = emptyMap()) {
            analytics.Analytics.logEvent(
                "${category}_$name",
                (System.currentTimeMillis() - startTime).toDouble(),
                attributes + ("success" to succeeded),
            )
        }
    }

    /** Starts a trace of [name] in [category] now; whoever keeps it may finish it later. */
    @JvmStatic
    fun start(category: String, name: String): Trace = Trace(category, name, System.currentTimeMillis())
}
