package app.trading

/** A function that the dispatching adapters call through invoke. */
interface PairPredicate : (Any?, Any?) -> Any?
