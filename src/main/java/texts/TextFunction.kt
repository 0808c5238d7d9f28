package texts

/** A function that the dispatching adapters call through invoke. */
interface TextFunction : (Any?) -> Any?
