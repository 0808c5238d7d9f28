package details

/** A function that the dispatching adapters call through invoke. */
interface DetailFunction : (Any?) -> Any?
