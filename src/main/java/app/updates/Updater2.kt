package app.updates

/** A function that the dispatching adapters call through invoke. */
interface Updater2 : (Any?) -> Any?
