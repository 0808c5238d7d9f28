package callbacks

/** A function that the dispatching adapters call through invoke. */
interface TransformFunction : (Any?) -> Any?
