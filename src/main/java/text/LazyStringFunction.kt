package text

/** A function that the dispatching adapters call through invoke. */
interface LazyStringFunction : (Any?) -> Any?
