package maps

/** A function that the dispatching adapters call through invoke. */
interface MapFunction : (Any?) -> Any?
