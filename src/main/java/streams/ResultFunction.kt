package streams

/** A function that the dispatching adapters call through invoke. */
interface ResultFunction : (Any?) -> Any?
