package predicates

/** A function that the dispatching adapters call through invoke. */
interface BooleanFunction : (Any?) -> Any?
