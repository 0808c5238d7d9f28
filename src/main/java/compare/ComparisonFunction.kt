package compare

/** A function that the dispatching adapters call through invoke. */
interface ComparisonFunction : (Any?, Any?) -> Any?
