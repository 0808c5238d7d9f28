package app.mapping

/** A function that the dispatching adapters call through invoke. */
interface PairingFunction : (Any?) -> Any?
