package app.evaluators

/** A function that the dispatching adapters call through invoke. */
interface BooleanBiFunction : (Any?, Any?) -> Any?
