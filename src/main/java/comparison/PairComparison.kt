package comparison

/** A function that the dispatching adapters call through invoke. */
interface PairComparison : (Any?, Any?) -> Any?
