package app.filters

/** A function that the dispatching adapters call through invoke. */
interface EventFilter : (Any?) -> Any?
