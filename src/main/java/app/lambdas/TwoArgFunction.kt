package app.lambdas

/** A function that the dispatching adapters call through invoke. */
interface TwoArgFunction : (Any?, Any?) -> Any?
