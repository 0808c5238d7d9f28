package common

/** A function that the dispatching adapters call through invoke. */
interface SimpleAction : (Any?) -> Any?
