package filters

/** A function that the dispatching adapters call through invoke. */
interface FilterIndexFunction : (Any?) -> Any?
