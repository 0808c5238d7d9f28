package singles

/** A function that the dispatching adapters call through invoke. */
interface SingleProvider : (Any?) -> Any?
