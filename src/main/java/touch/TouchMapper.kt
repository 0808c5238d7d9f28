package touch

/** A function that the dispatching adapters call through invoke. */
interface TouchMapper : (Any?) -> Any?
