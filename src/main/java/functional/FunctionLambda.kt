package functional

/** A function that the dispatching adapters call through invoke. */
interface FunctionLambda : (Any?) -> Any?
