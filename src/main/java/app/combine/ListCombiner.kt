package app.combine

/** A function that the dispatching adapters call through invoke. */
interface ListCombiner : (Any?, Any?, Any?, Any?) -> Any?
