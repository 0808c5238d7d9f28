package forexfunctions

/** A function that the dispatching adapters call through invoke. */
interface ForexFunctionFactory : (Any?) -> Any?
