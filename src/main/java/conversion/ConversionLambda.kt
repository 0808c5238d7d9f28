package conversion

/** A function that the dispatching adapters call through invoke. */
interface ConversionLambda : (Any?) -> Any?
