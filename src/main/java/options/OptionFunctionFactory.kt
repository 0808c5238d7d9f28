package options

/** A function that the dispatching adapters call through invoke. */
interface OptionFunctionFactory : (Any?) -> Any?
