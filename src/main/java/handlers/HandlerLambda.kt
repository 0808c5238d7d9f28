package handlers

/** A function that the dispatching adapters call through invoke. */
interface HandlerLambda : (Any?) -> Any?
