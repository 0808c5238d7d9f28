package combiners

/** A function that the dispatching adapters call through invoke. */
interface CombineLambda : (Any?, Any?, Any?, Any?) -> Any?
