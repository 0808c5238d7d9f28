package app.chart

/** A function that the dispatching adapters call through invoke. */
interface ChartSource : (Any?) -> Any?
