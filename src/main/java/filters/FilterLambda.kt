package filters

/** A function that the dispatching adapters call through invoke. */
interface FilterLambda : (Any?) -> Any?
