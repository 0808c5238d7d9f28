package app.trading

/** A function that the dispatching adapters call through invoke. */
interface OptionalMapper : (Any?) -> Any?
