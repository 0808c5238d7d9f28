package indexes

/** A function that the dispatching adapters call through invoke. */
interface IndexFunction : (Any?) -> Any?
