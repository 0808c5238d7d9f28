package predicates

/** A function that the dispatching adapters call through invoke. */
interface EventPredicate : (Any?) -> Any?
