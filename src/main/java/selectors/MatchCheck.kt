package selectors

/** A function that the dispatching adapters call through invoke. */
interface MatchCheck : (Any?, Any?) -> Any?
