package app.chart

/**
 * A function that the dispatching adapters call through invoke. It holds the source a chart shows:
 * [set] replaces it (null clears it, as ChartCleanupRunnable does when a chart is unbound).
 */
interface ChartSource : (Any?) -> Any? {
    fun set(source: Any?)
}
