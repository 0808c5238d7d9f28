package lambdas

/** A function that the dispatching adapters call through invoke. */
interface StreamLambda : (Any?) -> Any?
