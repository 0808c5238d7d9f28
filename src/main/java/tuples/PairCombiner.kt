package tuples

/** A function that the dispatching adapters call through invoke. */
interface PairCombiner : (Any?, Any?, Any?, Any?) -> Any?
