package app.transforms

/** A function that the dispatching adapters call through invoke. */
interface StreamTransform : (Any?) -> Any?
