package app.lambdas

/** A function that the dispatching adapters call through invoke. */
interface Mapping : (Any?) -> Any?
