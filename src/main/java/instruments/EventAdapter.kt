package instruments

/** A function that the dispatching adapters call through invoke. */
interface EventAdapter : (Any?) -> Any?
