package factories

/** A function that the dispatching adapters call through invoke. */
interface SourceFactory : (Any?) -> Any?
