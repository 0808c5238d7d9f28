package selectors

/** A function that the dispatching adapters call through invoke. */
interface SelectorLambda : (Any?) -> Any?
