package loaders

/** A function that the dispatching adapters call through invoke. */
interface ResultLoader : (Any?) -> Any?
