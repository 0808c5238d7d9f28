package wrappers

/** A function that the dispatching adapters call through invoke. */
interface StatusMapper : (Any?) -> Any?
