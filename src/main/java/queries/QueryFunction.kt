package queries

/** A function that the dispatching adapters call through invoke. */
interface QueryFunction : (Any?) -> Any?
