package batch

/** A function that the dispatching adapters call through invoke. */
interface BatchFunction : (Any?) -> Any
