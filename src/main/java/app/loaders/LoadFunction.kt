package app.loaders

/** A function that the dispatching adapters call through invoke. */
interface LoadFunction : (Any?) -> Any?
