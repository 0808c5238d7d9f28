package metrics

/** Takes the app's metrics. */
interface MetricsSink
