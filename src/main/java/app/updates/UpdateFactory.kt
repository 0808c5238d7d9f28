package app.updates

/** A function that the dispatching adapters call through invoke. */
interface UpdateFactory : (Any?) -> Any?
