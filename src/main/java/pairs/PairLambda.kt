package pairs

/** A function that the dispatching adapters call through invoke. */
interface PairLambda : (Any?) -> Any?
