package combiners

/** A function that the dispatching adapters call through invoke. */
interface QuadCombiner : (Any?, Any?, Any?, Any?) -> Any?
