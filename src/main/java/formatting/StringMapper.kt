package formatting

/** A function that the dispatching adapters call through invoke. */
interface StringMapper : (Any?) -> Any?
