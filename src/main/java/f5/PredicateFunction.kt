package f5

/** A function that the dispatching adapters call through invoke. */
interface PredicateFunction : (Any?) -> Any?
