package collectors

/** A function that the dispatching adapters call through invoke. */
interface Collector : (Any?) -> Any?
