package app.combining

/** A function that the dispatching adapters call through invoke. */
interface StreamCombiner : (Any?, Any?, Any?, Any?) -> Any?
