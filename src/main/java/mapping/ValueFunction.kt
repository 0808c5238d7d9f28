package mapping

/** A function that the dispatching adapters call through invoke. */
interface ValueFunction : (Any?) -> Any?
