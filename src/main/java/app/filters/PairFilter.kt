package app.filters

/** A function that the dispatching adapters call through invoke. */
interface PairFilter : (Any?, Any?) -> Any?
