package equality

/** A function that the dispatching adapters call through invoke. */
interface EqualityFunction : (Any?, Any?) -> Any?
