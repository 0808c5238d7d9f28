package listeners

/** A function that the dispatching adapters call through invoke. */
interface ResultListener : (Any?) -> Any?
