package handlers

/** A function that the dispatching adapters call through invoke. */
interface QuadHandler : (Any?, Any?, Any?, Any?) -> Any?
