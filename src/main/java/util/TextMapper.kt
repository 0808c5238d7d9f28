package util

/** A function that the dispatching adapters call through invoke. */
interface TextMapper : (Any?) -> Any?
