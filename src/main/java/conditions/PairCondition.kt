package conditions

/** A function that the dispatching adapters call through invoke. */
interface PairCondition : (Any?, Any?) -> Any?
