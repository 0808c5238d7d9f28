package Ka

/** A function that the dispatching adapters call through invoke. */
interface BiFunctionHolder : (Any?, Any?) -> Any?
