package bridge

/** A function that the dispatching adapters call through invoke. */
interface PairFunction : (Any?) -> Any?
