package comparisons

/** A function that the dispatching adapters call through invoke. */
interface EqualityCheck : (Any?, Any?) -> Any?
