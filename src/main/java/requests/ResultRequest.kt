package requests

/** A function that the dispatching adapters call through invoke. */
interface ResultRequest : (Any?) -> Any?
