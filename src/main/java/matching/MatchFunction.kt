package matching

/** A function that the dispatching adapters call through invoke. */
interface MatchFunction : (Any?, Any?) -> Any?
