package app.compare

/** A function that the dispatching adapters call through invoke. */
interface ItemComparer : (Any?, Any?) -> Any?
