package app.configuration

/** A function that the dispatching adapters call through invoke. */
interface ConfigurationCallbacks : (Any?) -> Any?
