package app.configuration

/** A function that the dispatching adapters call through invoke. */
interface ConfigurationFunction : (Any?) -> Any?
