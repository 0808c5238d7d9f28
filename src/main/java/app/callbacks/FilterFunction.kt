package app.callbacks

/** A function that the dispatching adapters call through invoke. */
interface FilterFunction : (Any?) -> Any?
