package app.earnings

/** A function that the dispatching adapters call through invoke. */
interface EarningsFunction : (Any?) -> Any?
