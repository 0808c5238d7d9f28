package app.predicates

/** A function that the dispatching adapters call through invoke. */
interface BiPredicateFunction : (Any?, Any?) -> Any?
