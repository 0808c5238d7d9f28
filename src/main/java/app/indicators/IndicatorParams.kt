package app.indicators

/** A function that the dispatching adapters call through invoke. */
interface IndicatorParams : (Any?) -> Any?
