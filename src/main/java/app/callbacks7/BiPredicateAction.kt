package app.callbacks7

/** A function that the dispatching adapters call through invoke. */
interface BiPredicateAction : (Any?, Any?) -> Any?
