package counters

/** A function that the dispatching adapters call through invoke. */
interface CountFunction : (Any?) -> Any?
