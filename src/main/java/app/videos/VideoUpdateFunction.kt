package app.videos

/** A function that the dispatching adapters call through invoke. */
interface VideoUpdateFunction : (Any?) -> Any?
