package tracing

/** Starts the traces that time the app's operations (a position close, for instance). */
object Tracer {

    /** A trace of the operation [name] in [category], started at [startTime] (ms). */
    class Trace(val category: String, val name: String, val startTime: Long)

    /** Starts a trace of [name] in [category] now; whoever keeps it may finish it later. */
    @JvmStatic
    fun start(category: String, name: String): Trace = Trace(category, name, System.currentTimeMillis())
}
